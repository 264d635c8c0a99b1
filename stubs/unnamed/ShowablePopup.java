// Stands in for the widget library's popup that a touch-forwarding listener shows.
package unnamed;

public interface ShowablePopup {
}
