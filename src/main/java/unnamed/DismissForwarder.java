/*
 * Dismiss listener that forwards to its DialogOwner. It passes the owner's dialog field rather
 * than the dismissed interface, and forwards nothing when that field is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissForwarder implements android.content.DialogInterface.OnDismissListener {
    public final DialogOwner owner;

    public DismissForwarder(DialogOwner dialogOwner) {
        this.owner = dialogOwner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogOwner dialogOwner = this.owner;
        Dialog dialog = dialogOwner.dialog;
        if (dialog != null) {
            dialogOwner.onDismiss(dialog);
        }
    }
}
