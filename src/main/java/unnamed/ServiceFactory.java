package unnamed;

import android.content.Context;

/**
 * A provider whose get builds one of three values by kind, casting the two stored arguments to
 * what that kind needs. Any kind other than 0 or 1 takes the default branch, and a wrong argument
 * type throws ClassCastException only when get runs.
 */
public final class ServiceFactory implements ValueProvider {
    public final Object arg0;
    public final Object arg1;
    public final int kind;

    public ServiceFactory(Object arg0, int kind, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (kind) {
            case 0: {
                RequestTarget target = (RequestTarget) arg0;
                RequestController controller = (RequestController) arg1;
                // Kind 0 submits a RequestTask to the controller's executor and returns whatever
                // submit returns.
                return controller.executor.submit(new RequestTask(controller, target));
            }
            case 1: {
                // Kind 1 builds a new store on every call rather than caching one.
                RecentChannelsStore recentChannelsStore = new RecentChannelsStore((Context) arg0, (String) arg1);
                return recentChannelsStore;
            }
            default: {
                // In the default branch arg0 is the container and arg1 the context, the reverse of
                // kind 1.
                AppContainer appContainer = (AppContainer) arg0;
                Context context = (Context) arg1;
                return new ScopedService(context, appContainer.getInstanceKey(), (ServiceDependency) appContainer.components.get(ServiceDependency.class));
            }
        }
    }
}
