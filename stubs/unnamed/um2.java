// Stands in for appcompat's showable list menu (ShowableListMenu): a popup that can be shown and
// says whether it is showing (a).
package unnamed;

public interface um2 {
    void show();

    boolean a();
}
