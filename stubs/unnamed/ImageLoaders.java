// Stands in for the image loader's per-context entry point under its readable name.
package unnamed;

import android.content.Context;

public final class ImageLoaders {

    public static ImageView2 get(Context context) {
        return new ImageView2(k82.i(context), null);
    }
}
