// Stands in for the support library's view-compat helpers for text direction and alignment; the
// framework's View answers both.
package unnamed;

import android.view.View;

public final class ViewTextCompat {
    private ViewTextCompat() {
    }

    public static int getTextDirection(View view) {
        return view.getTextDirection();
    }

    public static int getTextAlignment(View view) {
        return view.getTextAlignment();
    }
}
