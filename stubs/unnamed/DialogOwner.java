// Stands in for the dialog fragment of the services library: the dialog it owns and the listener
// told when that dialog is dismissed.
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogOwner {
    public Dialog dialog;
    public DialogInterface.OnDismissListener dismissListener;

    public void onDismiss(Dialog dialog) {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }
}
