// Stands in for the media library's format builder: the values a reader fills in before building a
// TrackFormat (sizes -1 and aspect ratio 1 when not set).
package unnamed;

import java.util.List;

public final class TrackFormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public float pixelWidthHeightRatio = 1.0f;
    public List initializationData;
}
