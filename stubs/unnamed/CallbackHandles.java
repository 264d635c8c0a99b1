// Stands in for the Firebase messaging plugin's stored Dart callback handle (0 while none is registered).
package unnamed;

import android.content.Context;

public final class CallbackHandles {
    public static long load(Context context) {
        if (context == null) {
            return 0L;
        }
        return context.getSharedPreferences(BackgroundSettings.PREFS, Context.MODE_PRIVATE).getLong("callback_handle", 0L);
    }
}
