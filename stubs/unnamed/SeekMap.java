// Stands in for the media library's seek map: tells whether a stream can seek, its duration, and the
// byte positions to start reading from for a time.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();
}
