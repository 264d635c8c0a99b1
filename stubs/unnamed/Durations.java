// Stand-in for kotlin.time durations as the HTTP client builders take them: whole seconds, in
// milliseconds.
package unnamed;

public final class Durations {
    public static long seconds(long seconds) {
        return seconds * 1000L;
    }

    public static long toTimeout(long seconds) {
        return seconds * 1000L;
    }
}
