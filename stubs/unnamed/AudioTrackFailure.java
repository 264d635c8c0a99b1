// Stands in for the media engine's cause of an AudioTrack that failed to initialise.
package unnamed;

public final class AudioTrackFailure extends RuntimeException {
    public AudioTrackFailure(String message) {
        super(message);
    }
}
