// Stands in for the image loader's delegate of a request shown in a view: the loader and the request
// it runs again when the view is attached again, the job running it, and the lifecycle that it and
// the view target observe while the request is live.
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public final class RequestDelegate implements LifecycleObserver {
    public final e92 loader;
    public final p01 request;
    public final ObservingTarget target;
    public final LifecycleHandle lifecycle;
    public final CancellableJob job;

    public RequestDelegate(e92 loader, p01 request, ObservingTarget target, LifecycleHandle lifecycle, CancellableJob job) {
        this.loader = loader;
        this.request = request;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }
}
