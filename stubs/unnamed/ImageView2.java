// Stands in for the image loader as the zapping list uses it: runs requests through the shared
// loader (e92) and cancels what is pending for one view.
package unnamed;

import android.widget.ImageView;

public final class ImageView2 {
    public final e92 loader;
    public final ImageView view;

    public ImageView2(e92 loader, ImageView view) {
        this.loader = loader;
        this.view = view;
    }

    public final void load(p01 request) {
        this.loader.a(request);
    }

    /** Drops the view's pending request, so a late image does not replace what it shows next. */
    public final void cancel() {
        if (this.view != null) {
            this.loader.cancel(this.view);
        }
    }
}
