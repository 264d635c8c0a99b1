// Stands in for the Firebase messaging plugin's background settings: whether a Dart handler for background
// messages is registered, kept in the plugin's shared preferences (null while never set).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class BackgroundSettings {
    public static final Object LOCK = new Object();
    public static final String PREFS = "firebase_messaging_background";

    public static Boolean handlerFlag(Context context) {
        synchronized (LOCK) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            return prefs.contains("handler_registered") ? prefs.getBoolean("handler_registered", false) : null;
        }
    }
}
