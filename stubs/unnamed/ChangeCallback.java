// Stands in for a library's callback told that observed content changed.
package unnamed;

public interface ChangeCallback {

    void onChanged();
}
