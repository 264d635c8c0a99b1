package unnamed;

/**
 * Stand-in for the cast library's description of the media a playback controller is asked to handle.
 */
public interface MediaRequest {
}
