// Stands in for the window-insets library's item that an insets rect index adds and removes.
package unnamed;

public interface RectItem {
}
