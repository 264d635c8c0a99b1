package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

/** When the dialog shows, its first focusable view takes focus so a remote control can start there. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final List focusables;

    public DialogShowListener(AlertDialog dialog, List focusables) {
        this.dialog = dialog;
        this.focusables = focusables;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (!this.focusables.isEmpty()) {
            ((View) this.focusables.get(0)).requestFocus();
        }
    }
}
