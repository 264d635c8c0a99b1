package unnamed;

import android.graphics.Point;
import android.view.Display;

/**
 * Stand-in for the compat library's display helper: a(display, point) fills point with the display's
 * real size.
 */
public final class mk1 {
    private mk1() {
    }

    public static void a(Display display, Point point) {
        display.getRealSize(point);
    }
}
