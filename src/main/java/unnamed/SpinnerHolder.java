package unnamed;

/**
 * A spinner's drop-down: popup is its list while it is open.
 */
public final class SpinnerHolder {
    public ListPopup popup;
}
