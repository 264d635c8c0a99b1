// Stands in for the cast framework's media info (the cast framework is not served): content id, stream type,
// content type, metadata and duration (u, ms).
package com.google.android.gms.cast;

public final class MediaInfo {
    public final String contentId;
    public final int streamType;
    public final String contentType;
    public final Object metadata;
    public final Long u;

    public MediaInfo(String contentId, int streamType, String contentType, Object metadata, long durationMs,
            Object mediaTracks, Object textTrackStyle, String customDataJson, Object adBreaks, Object adBreakClips,
            String entity, Object vmapAdsRequest, long startAbsoluteTime, String contentUrl, String hlsSegmentFormat,
            String hlsVideoSegmentFormat, Object mediaTrackStyle) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.u = durationMs;
    }
}
