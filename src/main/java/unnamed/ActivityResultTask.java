package unnamed;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/**
 * Hands a player activity result to the session handler once the pending heartbeat has been sent.
 */
public final class ActivityResultTask implements Action, Function0 {
    public final PlayerSessionHandler controller;
    public final int resultCode;
    public final Intent data;

    public ActivityResultTask(PlayerSessionHandler controller, int resultCode, Intent data) {
        this.controller = controller;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        this.controller.onActivityResult(this.data, this.resultCode);
        return kotlin.Unit.INSTANCE;
    }
}
