/*
 * Receives player events, and requests that carry player state, track metadata and a callback to
 * report completion.
 */
package unnamed;

public interface ResponseHandler {
	public void onEvent(Event event);
	
	public void onRequest(PlayerState playerState, TrackMetadata metadata, CompletionCallback completionCallback);
}
