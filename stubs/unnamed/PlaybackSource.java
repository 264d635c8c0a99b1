// Stands in for two media library types under one name: a progressive media source for one item (with the
// request headers it loads with), and an item's local configuration (URI, MIME type, subtitle configurations).
package unnamed;

import android.net.Uri;

import java.util.List;

public final class PlaybackSource {
    public final PlaybackItem item;
    public final ProxyHolder headerProvider;
    public final Uri uri;
    public final String mimeType;
    public final List streamKeys;
    public final FrozenList subtitleConfigs;
    public final long imageDurationMs;
    public long durationUs = -9223372036854775807L;

    public PlaybackSource(PlaybackItem item, ProxyHolder headerProvider, ClassPair extractorsFactory,
            DrmProvider drmProvider, PolicyHolder loadErrorPolicy, Object listener) {
        this.item = item;
        this.headerProvider = headerProvider;
        MediaTrackSet local = item.localConfiguration;
        this.uri = local != null ? local.uri : null;
        this.mimeType = local != null ? local.language : null;
        this.streamKeys = local != null ? local.tracks : null;
        this.subtitleConfigs = local != null ? local.formats : FrozenArrayList.EMPTY;
        this.imageDurationMs = local != null ? local.durationUs : -9223372036854775807L;
    }

    public PlaybackSource(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, FrozenList subtitleConfigs,
            long imageDurationMs) {
        this.item = null;
        this.headerProvider = null;
        this.uri = uri;
        this.mimeType = mimeType;
        this.streamKeys = streamKeys;
        this.subtitleConfigs = subtitleConfigs;
        this.imageDurationMs = imageDurationMs;
    }
}
