// Stands in for androidx's WindowInsetsCompat as the app's code names it; mImpl is androidx's own
// WindowInsetsCompat, which does the work.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final androidx.core.view.WindowInsetsCompat mImpl;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat impl) {
        this.mImpl = impl;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
