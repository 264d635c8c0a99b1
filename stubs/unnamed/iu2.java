// Stand-in for a library's load and shutdown hooks under its short name.
package unnamed;

public interface iu2 {
    void load();

    void shutdown();
}
