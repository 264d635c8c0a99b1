package unnamed;

/** Told the remote position (ms) when a cast load ends, so local playback resumes there. */
public interface SeekCallback {
    void invoke(Object positionMs);
}
