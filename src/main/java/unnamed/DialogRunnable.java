package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Tells why a subtitle pack download failed; the search dialog stays open for another choice. mode 0:
 * no download link, 1: download failed, 2: the file could not be saved, 3: download quota reached.
 */
public final class DialogRunnable implements Runnable {
    public final NativePlayerActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    public DialogRunnable(NativePlayerActivity activity, AlertDialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void run() {
        String message;
        switch (this.mode) {
            case 0:
                message = "No download link for this subtitle";
                break;
            case 1:
                message = "Subtitle download failed";
                break;
            case 2:
                message = "Subtitle could not be saved";
                break;
            default:
                message = "Subtitle download quota reached";
                break;
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
