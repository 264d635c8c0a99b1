/*
 * Window helper that switches light status-bar styling on and off through window flags and the
 * decor view's system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class FullscreenWindowHelper extends WindowInsetsBase {
    public final Window window;

    public FullscreenWindowHelper(Window window) {
        this.window = window;
    }

    @Override // unnamed.WindowInsetsBase
    public final void setLightStatusBars(boolean z) {
        // Turning it on clears flag 67108864, adds Integer.MIN_VALUE and sets bit 8192 on the
        // decor view. Turning it off only clears bit 8192 through the mask -8193 and leaves the
        // window flags unchanged.
        if (z) {
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        View decorView2 = this.window.getDecorView();
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
    }
}
