/*
 * Finds an ImageView's target size: first from layout params or the measured size, minus padding;
 * if either dimension is unknown, it waits for a pre-draw pass. getSizeFromLayout returns an no2
 * of width and height only when both dimensions resolve. Otherwise a() builds a tl from the
 * continuation, adds a t83 pre-draw listener to the view's ViewTreeObserver, registers an s83
 * through tl.v, and returns tl.s().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ViewSizeResolver implements po2 {
    public final View view;

    public ViewSizeResolver(ImageView view) {
        this.view = view;
    }

    /**
     * -2 is WRAP_CONTENT and maps to f60.i. Otherwise a positive params size minus padding wins,
     * then a positive measured size minus padding, and null when neither is above 0. For example,
     * params 300 with padding 20 gives e60(280). Params -1 with a measured width of 500 gives -21,
     * then e60(480).
     */
    public static Object resolveDimension(int i, int i2, int i3) {
        if (i == -2) {
            return f60.i;
        }
        int i4 = i - i3;
        if (i4 > 0) {
            return new e60(i4);
        }
        int i5 = i2 - i3;
        if (i5 > 0) {
            return new e60(i5);
        }
        return null;
    }

    @Override
    public Object a(c92 continuation) {
        no2 size = getSizeFromLayout();
        if (size != null) {
            return size;
        }
        tl cancellable = new tl(1, MediaTypes.G(continuation));
        cancellable.t();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        t83 preDrawListener = new t83(this, viewTreeObserver, cancellable);
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        cancellable.v(new s83(this, viewTreeObserver, preDrawListener));
        return cancellable.s();
    }

    public no2 getSizeFromLayout() {
        Object width;
        Object height;
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // When there are no layout params, -1 is used, which goes negative after padding and falls
        // through to the measured size, the same as MATCH_PARENT.
        int i = -1;
        int i2 = layoutParams != null ? layoutParams.width : -1;
        int viewWidth = view.getWidth();
        int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
        width = resolveDimension(i2, viewWidth, paddingLeft);
        // null here tells a() that the size is not known yet and it must wait for layout.
        if (width == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 != null) {
            i = layoutParams2.height;
        }
        int viewHeight = view.getHeight();
        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
        height = resolveDimension(i, viewHeight, paddingBottom);
        if (height == null) {
            return null;
        }
        return new no2(width, height);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewSizeResolver) {
            View view = ((ViewSizeResolver) obj).view;
            return Intrinsics.b(this.view, view);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, and it is added to the view's hash times 31.
        return Boolean.hashCode(true) + view.hashCode() * 31;
    }
}
