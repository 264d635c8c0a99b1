package unnamed;

import java.util.Map;

/**
 * One source of a live channel in the zapping quality picker (the "variants" of the quality lookup).
 * Callers read some values under two names: name is the quality, variantKey the key (source id),
 * url the stream URL, tag the source name and extras the stream headers.
 */
public final class QualityVariant2 {
    public final String id;
    public final String quality;
    public final String name;
    public final String title;
    public final String key;
    public final String variantKey;
    public final String tag;
    public final String streamUrl;
    public final String url;
    public final boolean isCurrent;
    public final Map headers;
    public final Map extras;

    public QualityVariant2(String channelId, String quality, String name, String sourceId, String sourceName,
            String streamUrl, boolean isCurrent, boolean tvArchive, int tvArchiveDuration, String tvgId,
            String xtreamHost, String xtreamUsername, String xtreamPassword, String xtreamStreamId,
            String catchupUrlMode, String catchupUrlTemplate, int catchupCorrectionSeconds, Map headers) {
        this.id = channelId;
        this.quality = quality;
        this.name = quality;
        this.title = name;
        this.key = sourceId;
        this.variantKey = sourceId;
        this.tag = sourceName;
        this.streamUrl = streamUrl;
        this.url = streamUrl;
        this.isCurrent = isCurrent;
        this.headers = headers;
        this.extras = headers;
    }
}
