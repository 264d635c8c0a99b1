// Stands in for the cast framework's cast context. Cast finds no device here: the session manager never has a session.
package unnamed;

import android.content.Context;

public final class fm {
    public static fm instance;
    public final qk2 c = new qk2();

    public static synchronized fm a(Context context) {
        if (instance == null) {
            instance = new fm();
        }
        return instance;
    }
}
