/*
 * Sets light or dark status and navigation bar icons for a Window. Each setter passes its bar's
 * system UI visibility flag to setSystemBarFlags, which sets or clears that bit on the decor view.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class SystemBarsController extends WindowInsetsBase {

    public final WindowInsetsController insetsController;
    public final Window window;

    public SystemBarsController(Window window) {
        super();
        insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public void setLightNavigationBars(boolean val) {
        setSystemBarFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, val);
    }

    @Override
    public void setLightStatusBars(boolean val) {
        setSystemBarFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, val);
    }

    /* Only the system UI visibility flag is applied here; the appearance flag is not used. */
    public final void setSystemBarFlags(int i, int i2, boolean z) {
        Window window = this.window;
        // true ORs the bit in, and false masks it out with its complement. For example, 0x2010
        // with 0x10 cleared gives 0x2000, and the status bar bit is kept.
        if (z) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
        } else {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility((~i) & decorView2.getSystemUiVisibility());
        }
    }
}
