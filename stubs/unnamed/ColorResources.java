// Stands in for the compat helpers that register a receiver with export flags (from API 33, where
// the flag is required) and read a context's attribution tag (from API 30).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ColorResources {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        return context.registerReceiver(receiver, filter, permission, null);
    }

    public static String getAttributionTag(Context context) {
        return Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
    }
}
