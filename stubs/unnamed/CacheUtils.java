// Stands in for the image loader's view and uri helpers: the pending request of a view, to cancel it,
// and which uris its uri fetcher opens.
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public final class CacheUtils {

    public static final Bitmap.Config[] bitmapConfigs = Bitmap.Config.values();

    /** Uris a plain uri fetcher can open: files, app resources and content providers. */
    public static boolean isSupportedUri(Uri uri) {
        String scheme = uri.getScheme();
        return "file".equals(scheme) || "android.resource".equals(scheme) || "content".equals(scheme);
    }

    public static ImageView2 cancelFor(ImageView view) {
        return new ImageView2(k82.i(view.getContext()), view);
    }
}
