/*
 * Adapts a Listener2 to Consumer, or, with kind 3, acts as a one-shot layout listener. Adapters
 * that wrap the same listener instance count as equal, so a fresh wrapper can find and remove an
 * earlier one; adapters without a listener compare by identity.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.util.function.Consumer;

public final class ListenerAdapter implements Consumer, ViewTreeObserver.OnGlobalLayoutListener {
    public final Listener2 listener;
    public final int kind;
    public final Object target;

    public ListenerAdapter(Listener2 listener) {
        this.listener = listener;
        this.kind = 0;
        this.target = null;
    }

    /**
     * Kind 3: a one-shot layout listener on a ControlsView's container that refreshes the controls
     * again, without animation, once the container has been laid out.
     */
    public ListenerAdapter(int kind, Object target) {
        this.listener = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object data) {
        this.listener.invoke(data);
    }

    @Override
    public final void onGlobalLayout() {
        if (this.kind == 3) {
            ControlsView controls = (ControlsView) this.target;
            // The listener removes itself before refreshing, so it runs only once, on the first
            // layout pass.
            controls.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            controls.refresh(false);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.listener == null) {
            return this == obj;
        }
        // Two adapters are equal only if they wrap the very same listener object; hashCode follows
        // the same rule so hashed collections stay consistent.
        return (obj instanceof Consumer) && (obj instanceof ListenerAdapter) && this.listener == ((ListenerAdapter) obj).listener;
    }

    @Override
    public final int hashCode() {
        return this.listener == null ? System.identityHashCode(this) : listener.hashCode();
    }
}
