package unnamed;

/**
 * The name callers use for ActionTask, which holds every job by kind (23 runs a recording); this
 * runnable hands its receiver, kind and payload to one.
 */
public final class MultiTaskRunnable2 implements Runnable {
    public final ActionTask task;

    public MultiTaskRunnable2(Object receiver, int kind, Object payload) {
        this.task = new ActionTask(receiver, kind, payload);
    }

    public MultiTaskRunnable2(ServiceCallback callback, ServiceConfig config, Object request) {
        this.task = new ActionTask(callback, 5, request);
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
