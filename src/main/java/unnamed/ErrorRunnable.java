/*
 * A Runnable holding the player activity, a dialog and the exception of a failed subtitle
 * download; run only shows a long toast with the error message.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.dorromex.dorromex.player.NativePlayerActivity;

/** kind 9: an unexpected subtitle download error is shown; the dialog stays open. */
public final class ErrorRunnable implements Runnable {
    public final NativePlayerActivity activity;
    public final AlertDialog dialog;
    public final Exception error;
    public final int kind;

    public ErrorRunnable(NativePlayerActivity activity, AlertDialog dialog, Exception error, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // String.valueOf turns a null exception message into the text "null" before it reaches the
        // toast.
        Toast.makeText(this.activity, String.valueOf(this.error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
