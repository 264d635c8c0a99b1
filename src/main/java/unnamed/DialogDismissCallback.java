package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Runs when a player dialog (kind 0 quality, 1 sleep timer) closes: after Back the player menu
 * opens again.
 */
public final class DialogDismissCallback implements NoArgFunction {
    public final SessionState backPressed;
    public final NativePlayerActivity activity;
    public final int kind;

    public DialogDismissCallback(SessionState backPressed, NativePlayerActivity activity, int kind) {
        this.backPressed = backPressed;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.backPressed.value) {
            this.activity.showPlayerMenu();
        }
        return UnitValue.INSTANCE;
    }
}
