// Stands in for a library component that can be dismissed from another thread's task.
package unnamed;

public interface Dismissable {
    void dismiss();
}
