// Stands in for androidx's ViewCompat.setOnApplyWindowInsetsListener, handing on to androidx.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewInsetsSupport {
    private ViewInsetsSupport() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).mImpl);
    }
}
