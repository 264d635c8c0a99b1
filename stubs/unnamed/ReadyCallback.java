// Stands in for the UI library's host callback told when its host is ready.
package unnamed;

public interface ReadyCallback {
    void onReady();
}
