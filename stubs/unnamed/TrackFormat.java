// Stands in for the media library's format as a stream reader builds it from a TrackFormatBuilder;
// it is a Format2 with the video and container values added.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TrackFormat extends Format2 {
    public final String containerMimeType;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final List initializationData;

    public TrackFormat(TrackFormatBuilder builder) {
        super(builder.id, null, null, builder.sampleMimeType, 0, builder.width);
        this.containerMimeType = builder.containerMimeType;
        this.height = builder.height;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
    }
}
