// Stands in for the media engine's live-playback settings builder; values left unset stay unset
// (Long.MIN_VALUE + 1 for times, -Float.MAX_VALUE for speeds).
package unnamed;

public final class LiveSettingsBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minPlaybackSpeed = -3.4028235E38f;
    public float maxPlaybackSpeed = -3.4028235E38f;
}
