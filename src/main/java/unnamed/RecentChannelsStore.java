package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The recently watched channels: each channel id sits in the string set of the key it belongs
 * under, with a running count and the last channel beside them (LiveTvHandler variant 1 edits them).
 */
public final class RecentChannelsStore {
    public static final PreferenceKey countKey = new PreferenceKey("recent_channels_count");
    public static final PreferenceKey lastChannelKey = new PreferenceKey("recent_channels_last");

    public final Context context;
    public final String name;

    public RecentChannelsStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** The set key that holds the channel, or null. */
    public static PreferenceKey findKeyContaining(MutablePreferences preferences, String channelId) {
        for (Object item : preferences.asMap().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(channelId)) {
                return (PreferenceKey) entry.getKey();
            }
        }
        return null;
    }

    /** Takes the channel out of every set that holds it. */
    public static void removeValue(MutablePreferences preferences, String channelId) {
        PreferenceKey key;
        while ((key = findKeyContaining(preferences, channelId)) != null) {
            Set remaining = new HashSet((Set) preferences.get(key));
            remaining.remove(channelId);
            preferences.set(key, remaining);
        }
    }
}
