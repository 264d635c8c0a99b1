// Stands in for the player plugin's track description handed to the Dart side: id, index, label.
package unnamed;

public final class TrackInfo {
    public int id;
    public int index;
    public String label;
}
