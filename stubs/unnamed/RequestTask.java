// Stands in for one request submitted to its controller's executor: it gives what its target gives,
// through the Future that submit returns.
package unnamed;

import java.util.concurrent.Callable;

public final class RequestTask implements Callable {
    public final RequestController controller;
    public final RequestTarget target;

    public RequestTask(RequestController controller, RequestTarget target) {
        this.controller = controller;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        return this.target.call();
    }
}
