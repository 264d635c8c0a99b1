/*
 * Ties a request delegate to a view's attach state. Attaching re-enqueues the delegate's request
 * through its loader and marks the watcher attached. Detaching cancels the delegate's job and
 * unregisters its target and the delegate itself from the lifecycle. The synchronized
 * restartCollection swaps in a freshly launched collection job on the main immediate dispatcher.
 */
package unnamed;

import android.view.View;

public final class AttachStateWatcher implements View.OnAttachStateChangeListener {
    /**
     * Cleared on each restartCollection call, after the new job is launched.
     */
    public RequestDisposable disposable;
    public CancellableJob collectJob;
    public RequestDelegate listener;
    public boolean attached;
    public final View view;

    public AttachStateWatcher(View view) {
        this.view = view;
    }

    public final synchronized void restartCollection() {
        CancellableJob previous = this.collectJob;
        if (previous != null) {
            // Cancelling the previous job first leaves one collection job per restart rather than
            // letting old ones keep running.
            previous.cancel(null);
        }
        GlobalScopeHolder scope = GlobalScopeHolder.INSTANCE;
        DispatcherBase defaultDispatcher = DispatcherProvider.DEFAULT;
        this.collectJob = CommonUtils.launch(scope, MainDispatcherHolder.MAIN.immediate, null, new SuspendBlock(this, null, 4), 2);
        disposable = null;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        RequestDelegate listener = this.listener;
        // With no delegate set, attaching does nothing and the attached flag stays unchanged.
        if (listener == null) {
            return;
        }
        attached = true;
        listener.loader.enqueue(listener.request);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        RequestDelegate listener = this.listener;
        if (listener != null) {
            LifecycleHandle lifecycle = listener.lifecycle;
            // The job is cancelled before the observers are removed. The target is removed only
            // when present, and the delegate is removed after it.
            listener.job.cancel(null);
            ObservingTarget target = listener.target;
            if (target != null) {
                lifecycle.removeObserver(target);
            }
            lifecycle.removeObserver(listener);
        }
    }
}
