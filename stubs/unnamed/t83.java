// Stands in for the image loader's pre-draw listener of a view size wait: before each draw it asks
// the resolver for the size the layout gives; once there is one it stops listening and resumes the
// waiting continuation with it, once.
package unnamed;

import android.view.ViewTreeObserver;

public final class t83 implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeResolver resolver;
    public final ViewTreeObserver observer;
    public final tl continuation;
    public boolean resumed;

    public t83(ViewSizeResolver resolver, ViewTreeObserver observer, tl continuation) {
        this.resolver = resolver;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        no2 size = this.resolver.getSizeFromLayout();
        if (size != null) {
            if (this.observer.isAlive()) {
                this.observer.removeOnPreDrawListener(this);
            } else {
                this.resolver.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        return true;
    }
}
