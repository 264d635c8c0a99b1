/*
 * Dialog click listener whose action is fixed by the kind chosen at construction: kind 0 ignores
 * the click, while any other kind dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; only 0 is handled specially, so every other value behaves the
     * same.
     */
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    private final void handleSelection(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                return;
            default:
                int state = NativePlayerActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
        }
    }
}
