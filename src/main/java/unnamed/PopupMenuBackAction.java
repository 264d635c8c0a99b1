/*
 * Forwards touches from a source view to a spinner's dropdown popup. When forwarding starts, it
 * shows the spinner's popup, with the spinner's text direction and alignment, if that popup is not
 * already showing.
 */
package unnamed;

public final class PopupMenuBackAction extends TouchForwardingListener {
    public final SpinnerView spinner;
    public final DropdownPopupWindow popup;

    public PopupMenuBackAction(SpinnerView spinner, SpinnerView source, DropdownPopupWindow popup) {
        super(source);
        this.spinner = spinner;
        this.popup = popup;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        SpinnerView spinnerView = this.spinner;
        // The visibility check uses getInternalPopup(), but the show call goes to spinner.popup.
        if (!spinnerView.getInternalPopup().isShowing()) {
            spinnerView.popup.show(ViewTextCompat.getTextDirection(spinnerView), ViewTextCompat.getTextAlignment(spinnerView));
        }
        // Returns true whether or not the popup had to be shown.
        return true;
    }
}
