package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 3 prepares the same player again after an audio track failure, with the same settings. */
public final class AudioRetryAction implements Action, Function0 {
    public final ExoPlayerManager manager;
    public final int kind;

    public AudioRetryAction(ExoPlayerManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ExoPlaybackEngine player = this.manager.player;
        if (player != null) {
            player.prepare();
            player.setPlayWhenReady(true);
        }
        return Unit.INSTANCE;
    }
}
