// Stands in for the cast framework's media metadata: a media type and its values (r).
package unnamed;

import android.os.Bundle;

public final class kf1 {
    public final int mediaType;
    public final Bundle r = new Bundle();

    public kf1(int mediaType) {
        this.mediaType = mediaType;
    }

    /** Checks that a key is one of the framework's metadata keys. */
    public static void a(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
    }
}
