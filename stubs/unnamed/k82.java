// Stands in for the image loader's entry point: one shared loader per process.
package unnamed;

import android.content.Context;

public final class k82 {
    public static e92 loader;

    public static synchronized e92 i(Context context) {
        if (loader == null) {
            loader = new e92(context.getApplicationContext());
        }
        return loader;
    }
}
