// Stands in for androidx core's API-30 helper for window insets: the platform's consumed insets.
package unnamed;

import android.view.WindowInsets;

public final class InsetsApiHelper {

    private InsetsApiHelper() {
    }

    public static WindowInsets consumed() {
        return WindowInsets.CONSUMED;
    }
}
