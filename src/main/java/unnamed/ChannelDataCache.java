package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Channels and guide days loaded from the Dart side, kept by the key of the call that loaded them.
 */
public final class ChannelDataCache {
    public final ConcurrentHashMap channelCache = new ConcurrentHashMap();
    /** A day of programmes with the time it was fetched, by call key. */
    public final ConcurrentHashMap programCache = new ConcurrentHashMap();

    public final void putChannels(String callKey, List channels) {
        this.channelCache.put(callKey, channels);
    }
}
