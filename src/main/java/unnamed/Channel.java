package unnamed;

import java.util.Map;

/**
 * A live channel read from the local channel database, with its source details and the programme
 * airing now (null until withCurrentPrograms fills it in).
 */
public final class Channel {
    public final String id;
    public final String name;
    public final String posterUrl;
    public final String logoUrl;
    public final String streamUrl;
    public final boolean hasArchive;
    public final int archiveDuration;
    public final String sourceId;
    public final String tvgId;
    public final String sourceName;
    public final String sourceLogo;
    public final String sourceEpg;
    public final String xtreamId;
    public final String sourceCatchup;
    public final ZappingProgram program;
    public final String groupKey;
    public final String catchup;
    public final int correction;
    public final Map headers;

    public Channel(String id, String name, String posterUrl, String logoUrl, String streamUrl, boolean hasArchive,
            int archiveDuration, String sourceId, String tvgId, String sourceName, String sourceLogo, String sourceEpg,
            String xtreamId, String sourceCatchup, ZappingProgram program, String groupKey, String catchup,
            int correction, Map headers) {
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.logoUrl = logoUrl;
        this.streamUrl = streamUrl;
        this.hasArchive = hasArchive;
        this.archiveDuration = archiveDuration;
        this.sourceId = sourceId;
        this.tvgId = tvgId;
        this.sourceName = sourceName;
        this.sourceLogo = sourceLogo;
        this.sourceEpg = sourceEpg;
        this.xtreamId = xtreamId;
        this.sourceCatchup = sourceCatchup;
        this.program = program;
        this.groupKey = groupKey;
        this.catchup = catchup;
        this.correction = correction;
        this.headers = headers;
    }
}
