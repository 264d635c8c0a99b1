// Stands in for the media library's media item builder.
package unnamed;

import android.net.Uri;

import java.util.Collections;

public final class PlaybackItemBuilder {
    public Uri uri;
    public String mimeType;
    public FormatList subtitleConfigurations = FrozenArrayList.EMPTY;
    public ClippingBuilder clippingConfiguration = new ClippingBuilder();
    public SpeedBuilder liveConfiguration = new SpeedBuilder();

    public final PlaybackItem build() {
        // DRM is always null and stream keys always empty here, unlike the library's builder,
        // which sets both.
        MediaTrackSet localConfiguration = this.uri == null ? null
                : new MediaTrackSet(this.uri, this.mimeType, null, Collections.EMPTY_LIST, this.subtitleConfigurations,
                        -9223372036854775807L);
        return new PlaybackItem("", new DefaultStreamHolder(this.clippingConfiguration), localConfiguration,
                new PlaybackSpeed(this.liveConfiguration), ItemMetadata.EMPTY, SourceRef.EMPTY);
    }
}
