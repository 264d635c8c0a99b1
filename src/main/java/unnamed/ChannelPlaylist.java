package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel list handed to the player, kept as it came until it is parsed off the main thread.
 */
public final class ChannelPlaylist {
    public final JSONArray channels;
    public final int startIndex;

    public ChannelPlaylist(JSONArray channels, int startIndex) {
        this.channels = channels;
        this.startIndex = startIndex;
    }

    /** The channels as ChannelEntry objects, in the given order; a malformed channel fails the load. */
    public final List load() {
        ArrayList entries = new ArrayList(this.channels.length());
        try {
            for (int i = 0; i < this.channels.length(); i++) {
                entries.add(MediaUtil.parseChannel(this.channels.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Malformed channel in playlist", e);
        }
        return entries;
    }
}
