// Stand-in for an observer registered on an observable value (library internal): it is told each new
// value, on the main thread (SwitchRunnable).
package unnamed;

public interface Listener {
    void onConstraintChanged(Object value);
}
