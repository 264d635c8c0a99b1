// Stands in for the image loader's view helpers: the pending request of a view, to cancel it.
package unnamed;

import android.widget.ImageView;

public final class CacheUtils {

    public static ImageView2 cancelFor(ImageView view) {
        return new ImageView2(k82.i(view.getContext()), view);
    }
}
