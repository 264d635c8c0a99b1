// Stand-in for an observer registered on an observable value (library internal).
package unnamed;

public interface Listener {
}
