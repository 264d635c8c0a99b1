package unnamed;

/**
 * Target of AppBroadcastReceiver kind 4: a dialog that closes when the screen turns off.
 */
public interface DismissibleDialog {
    void dismiss();
}
