/*
 * Media item with two construction paths. The first takes an index, timestamp, uri and two oc2
 * sources for headers and extras; it leaves mediaId empty and every configuration field null. The
 * second takes a media id and configuration objects, takes the uri from the local configuration
 * and builds a PlaybackSource from its fields. Both paths share one equals and hashCode.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

/**
 * Value type: equality and hash cover the index, timestamp, uri, headers, extras, media id and
 * configuration and metadata fields, with headers and extras held as e11 built
 * from the given values.
 */
public final class PlaybackItem {
    public final int index;
    public final long timestamp;
    public final Uri uri;
    public final e11 headers;
    public final e11 extras;
    public final String mediaId;
    public final DefaultStreamHolder clippingConfiguration;
    public final MediaTrackSet localConfiguration;
    /**
     * Built only from localConfiguration fields and left out of equals and hashCode.
     */
    public final PlaybackSource source;
    public final PlaybackSpeed liveConfiguration;
    public final ItemMetadata mediaMetadata;
    public final SourceRef requestMetadata;

    public PlaybackItem(int i, long j, Uri uri, oc2 headers, oc2 extras) {
        this.index = i;
        this.timestamp = j;
        this.uri = uri;
        this.headers = e11.l(headers);
        this.extras = e11.l(extras);
        this.mediaId = "";
        this.clippingConfiguration = null;
        this.localConfiguration = null;
        this.source = null;
        this.liveConfiguration = null;
        this.mediaMetadata = null;
        this.requestMetadata = null;
    }

    public PlaybackItem(String mediaId, DefaultStreamHolder clippingConfiguration, MediaTrackSet localConfiguration,
            PlaybackSpeed liveConfiguration, ItemMetadata mediaMetadata, SourceRef requestMetadata) {
        // Index and timestamp are fixed at 0 here, so items built this way differ only by the
        // remaining fields.
        this.index = 0;
        this.timestamp = 0L;
        // A null local configuration leaves both uri and source null.
        this.uri = localConfiguration != null ? localConfiguration.uri : null;
        this.headers = e11.l(null);
        this.extras = e11.l(null);
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        // Copies uri, language, tracks, formats and durationUs from the local configuration; the
        // third argument is always null.
        this.source = localConfiguration == null ? null : new PlaybackSource(localConfiguration.uri,
                localConfiguration.language, null, localConfiguration.tracks, localConfiguration.formats,
                localConfiguration.durationUs);
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares every field except source. Example: two items from the first constructor with
        // equal index, timestamp, uri, headers and extras are equal, because their other fields
        // hold the same constants.
        if ((obj instanceof PlaybackItem) && this.index == ((PlaybackItem) obj).index && this.timestamp == ((PlaybackItem) obj).timestamp && Objects.equals(this.uri, ((PlaybackItem) obj).uri) && Objects.equals(this.headers, ((PlaybackItem) obj).headers) && Objects.equals(this.extras, ((PlaybackItem) obj).extras)
                && Objects.equals(this.mediaId, ((PlaybackItem) obj).mediaId) && Objects.equals(this.clippingConfiguration, ((PlaybackItem) obj).clippingConfiguration)
                && Objects.equals(this.localConfiguration, ((PlaybackItem) obj).localConfiguration) && Objects.equals(this.liveConfiguration, ((PlaybackItem) obj).liveConfiguration)
                && Objects.equals(this.mediaMetadata, ((PlaybackItem) obj).mediaMetadata) && Objects.equals(this.requestMetadata, ((PlaybackItem) obj).requestMetadata)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal items get equal hashes.
        return Objects.hash(Integer.valueOf(this.index), Long.valueOf(this.timestamp), this.uri, this.headers, this.extras,
                this.mediaId, this.clippingConfiguration, this.localConfiguration, this.liveConfiguration, this.mediaMetadata,
                this.requestMetadata);
    }
}
