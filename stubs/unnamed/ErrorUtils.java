// Stands in for Kotlin's throwing intrinsics and the platform cast of an audio descriptor.
package unnamed;

import android.media.AudioDescriptor;

public final class ErrorUtils {
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static AudioDescriptor toAudioDescriptor(Object value) {
        return (AudioDescriptor) value;
    }
}
