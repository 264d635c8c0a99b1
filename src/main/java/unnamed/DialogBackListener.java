package unnamed;

import android.content.DialogInterface;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * The Back button of a player dialog (kind 0 quality, 1 sleep timer): it notes the choice in
 * backPressed and closes the dialog; DialogDismissCallback then reopens the player menu.
 */
public final class DialogBackListener implements DialogInterface.OnClickListener {
    public final SessionState backPressed;
    public final NativePlayerActivity activity;
    public final int kind;

    public DialogBackListener(SessionState backPressed, NativePlayerActivity activity, int kind) {
        this.backPressed = backPressed;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.backPressed.value = true;
        dialog.dismiss();
    }
}
