/*
 * Pairs SharedPreferences with a key set. getClass() rejects null preferences, while the key set
 * may be null.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {
    public final Set keys;
    public final SharedPreferences prefs;

    public PrefsSnapshot(SharedPreferences sharedPreferences, Set set) {
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
        this.keys = set;
    }
}
