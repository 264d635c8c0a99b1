// Stands in for Kotlin's string prefix helper under the name StreamStartTask uses; StringPrefix
// hands it on to kotlin-stdlib.
package unnamed;

public final class StringHelpers {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringPrefix.startsWith(text, prefix, ignoreCase);
    }
}
