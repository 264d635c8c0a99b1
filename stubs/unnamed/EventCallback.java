// Stands in for the media library's offload stream-event callback of an audio track; it keeps the
// registration that owns it, which unregisters it again.
package unnamed;

import android.media.AudioTrack;

public final class EventCallback extends AudioTrack.StreamEventCallback {
    public final StreamEventRegistration owner;

    public EventCallback(StreamEventRegistration owner) {
        this.owner = owner;
    }
}
