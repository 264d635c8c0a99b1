// Stands in for Firebase messaging's preference store: the shared preferences where it keeps its
// settings, such as whether notifications are proxied ("proxy_retention").
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static SharedPreferences of(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
