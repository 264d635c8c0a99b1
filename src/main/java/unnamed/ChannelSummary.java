/*
 * Holds the data for one member of a channel's live group: its identity, display name, quality and
 * stream URL, archive flag and length, guide id, and several per-source fields. All values are set
 * once in the constructor without checks, so nulls are kept as given.
 */
package unnamed;

/**
 * One member of a channel's live group, as listed by LocalChannelDb.loadChannelsInGroup.
 */
public final class ChannelSummary {
    public final String id;
    public final String name;
    public final String quality;
    public final String sourceId;
    public final String sourceLabel;
    public final String streamUrl;
    public final boolean isCurrent;
    public final boolean hasArchive;
    /**
     * Stored as given even when hasArchive is false; nothing here ties the two together.
     */
    public final int archiveDuration;
    public final String tvgId;
    public final String sourceName;
    public final String sourceLogo;
    public final String sourceEpg;
    public final String xtreamId;
    public final String sourceCatchup;

    public ChannelSummary(String id, String name, String quality, String sourceId, String sourceLabel,
            String streamUrl, boolean isCurrent, boolean hasArchive, int archiveDuration, String tvgId,
            String sourceName, String sourceLogo, String sourceEpg, String xtreamId, String sourceCatchup) {
        this.id = id;
        this.name = name;
        this.quality = quality;
        this.sourceId = sourceId;
        this.sourceLabel = sourceLabel;
        this.streamUrl = streamUrl;
        this.isCurrent = isCurrent;
        this.hasArchive = hasArchive;
        this.archiveDuration = archiveDuration;
        this.tvgId = tvgId;
        this.sourceName = sourceName;
        this.sourceLogo = sourceLogo;
        this.sourceEpg = sourceEpg;
        this.xtreamId = xtreamId;
        this.sourceCatchup = sourceCatchup;
    }
}
