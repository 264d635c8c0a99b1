package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rebuilds the released player for an audio fallback tier and reopens the stream where it was:
 * kind 0 with software audio and no passthrough, kind 1 also downmixed to stereo.
 */
public final class ForcedStereoFactory implements Action, Function0 {
    public final ExoPlayerManager manager;
    public final float volume;
    public final String url;
    public final long positionMs;
    public final int kind;

    public ForcedStereoFactory(ExoPlayerManager manager, float volume, String url, long positionMs, int kind) {
        this.manager = manager;
        this.volume = volume;
        this.url = url;
        this.positionMs = positionMs;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ExoPlayerManager manager = this.manager;
        boolean stereo = this.kind == 1 || manager.stereoForced;
        manager.createPlayer(manager.playerSettings, true, true, manager.tunnelingDisabled, manager.softwareVideo, stereo);
        manager.attachVideoSurface();
        ExoPlaybackEngine player = manager.player;
        if (player != null) {
            player.setVolume(this.volume);
        }
        // openStream resets the audio tier, so the tier reached is kept across the reopen.
        int audioTier = manager.audioTier;
        int attempts = manager.audioFallbackAttempts;
        ExoPlayerManager.openStream(manager, this.url, null, manager.isLive, manager.isLive ? 0L : this.positionMs, null, 0L, 0x10);
        manager.audioTier = audioTier;
        manager.audioFallbackAttempts = attempts;
        return Unit.INSTANCE;
    }
}
