// Stand-in for a registry entry of a managed host (library internal): the kind and the host it serves.
package unnamed;

public final class IndexedTask {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
