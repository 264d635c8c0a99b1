// Stands in for the cast framework's button factory: there is no route to set up (no device).
package unnamed;

import android.content.Context;

public final class em {
    public static void a(Context context, ig1 button) {
    }
}
