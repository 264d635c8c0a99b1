// Stands in for the secure-storage Flutter plugin's move of its values to a new biometric cipher
// under its short name: s the preferences the values go to, u the step to complete, v the storage.
package unnamed;

import android.content.SharedPreferences;

public final class ln0 {
    public final SharedPreferences s;
    public final ok2 u;
    public final rn0 v;

    public ln0(SharedPreferences preferences, ok2 completion, rn0 storage) {
        this.s = preferences;
        this.u = completion;
        this.v = storage;
    }
}
