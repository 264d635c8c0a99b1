// Stands in for the image loader's cancellation handler of a view size wait: on cancel it removes the
// pre-draw listener from the view tree observer (the view's current one once the old one has died).
package unnamed;

import android.view.ViewTreeObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s83 implements Function1 {
    public final ViewSizeResolver resolver;
    public final ViewTreeObserver observer;
    public final t83 listener;

    public s83(ViewSizeResolver resolver, ViewTreeObserver observer, t83 listener) {
        this.resolver = resolver;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object cause) {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this.listener);
        } else {
            this.resolver.view.getViewTreeObserver().removeOnPreDrawListener(this.listener);
        }
        return Unit.INSTANCE;
    }
}
