/*
 * A live channel as the player plays it. ZappingChannel keeps the id, name, logo and current
 * program. This class adds the playback, archive, catch-up and source fields, and repeats some of
 * them under other names. Every field is final, so an entry never changes after construction.
 * copyWith builds a new entry that differs only in its stream URL, which leaves the original
 * object untouched wherever lists still hold it.
 */
package unnamed;

import java.util.Map;

/**
 * A live channel as the player gets it from Flutter (see MediaUtil.parseChannel).
 */
public final class ChannelEntry extends ZappingChannel implements ChannelStream {
    public final String groupTitle;
    public final String streamUrl;
    public final boolean tvArchive;
    public final int tvArchiveDuration;
    public final String sourceId;
    public final String tvgId;
    public final String xtreamHost;
    public final String xtreamUsername;
    public final String xtreamPassword;
    public final String xtreamStreamId;
    public final String catchupUrlMode;
    /**
     * Key of the live group the channel belongs to; groupKey below is set to the same value.
     */
    public final String liveGroupKey;
    public final String catchupUrlTemplate;
    public final int catchupCorrectionSeconds;
    /**
     * Kept by reference, not copied, so an entry and every copy made from it by copyWith share
     * this one map.
     */
    public final Map headers;
    // The same values under the names other callers read.
    public final String label;
    public final String fallbackTitle;
    public final String iconUrl;
    public final String groupKey;
    public final String key;

    public ChannelEntry(String id, String name, String logoUrl, String groupTitle, String streamUrl,
                        boolean tvArchive, int tvArchiveDuration, String sourceId, String tvgId,
                        String xtreamHost, String xtreamUsername, String xtreamPassword,
                        String xtreamStreamId, String catchupUrlMode, ZappingProgram program,
                        String liveGroupKey, String catchupUrlTemplate, int catchupCorrectionSeconds,
                        Map headers) {
        // The superclass holds id, name, logoUrl and program, and copyWith reads them back from
        // there as entry.id, entry.name and so on.
        super(id, name, logoUrl, program);
        this.groupTitle = groupTitle;
        this.streamUrl = streamUrl;
        this.tvArchive = tvArchive;
        this.tvArchiveDuration = tvArchiveDuration;
        this.sourceId = sourceId;
        this.tvgId = tvgId;
        this.xtreamHost = xtreamHost;
        this.xtreamUsername = xtreamUsername;
        this.xtreamPassword = xtreamPassword;
        this.xtreamStreamId = xtreamStreamId;
        this.catchupUrlMode = catchupUrlMode;
        this.liveGroupKey = liveGroupKey;
        this.catchupUrlTemplate = catchupUrlTemplate;
        this.catchupCorrectionSeconds = catchupCorrectionSeconds;
        this.headers = headers;
        // label and fallbackTitle equal name, iconUrl equals logoUrl, groupKey equals liveGroupKey
        // and key equals sourceId; being final and set here, they can never drift from their
        // source fields.
        this.label = name;
        this.fallbackTitle = name;
        this.iconUrl = logoUrl;
        this.groupKey = liveGroupKey;
        this.key = sourceId;
    }

    /**
     * A copy of entry playing streamUrl; every other field stays. The four empty slots and the mask
     * are the other fields a copy could replace, which the callers leave as they are.
     */
    public static ChannelEntry copyWith(ChannelEntry entry, String streamUrl, Object unused1, Object unused2,
                                        Object unused3, Object unused4, int mask) {
        // Passes every field of entry back in constructor order except streamUrl, so the
        // repeated-name fields are recomputed from the same values; an entry with sourceId "s1"
        // gives a copy whose key is again "s1".
        return new ChannelEntry(entry.id, entry.name, entry.logoUrl, entry.groupTitle, streamUrl, entry.tvArchive,
                entry.tvArchiveDuration, entry.sourceId, entry.tvgId, entry.xtreamHost, entry.xtreamUsername,
                entry.xtreamPassword, entry.xtreamStreamId, entry.catchupUrlMode, entry.program, entry.liveGroupKey,
                entry.catchupUrlTemplate, entry.catchupCorrectionSeconds, entry.headers);
    }
}
