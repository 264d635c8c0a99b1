package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the quality picker changes nothing: the channel that plays stays, and the dialog's
 * dismiss callback restores the player screen.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
