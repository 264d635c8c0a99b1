// Stands in for the Flutter accessibility bridge's contrast check: the system contrast setting
// (API 34+) counts as high from 0.5 up.
package unnamed;

import android.app.UiModeManager;
import android.os.Build;

public final class ContrastHelper {

    public static boolean isHighContrast(UiModeManager uiModeManager) {
        return Build.VERSION.SDK_INT >= 34 && uiModeManager.getContrast() >= 0.5f;
    }
}
