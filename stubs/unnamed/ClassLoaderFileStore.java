// Stands in for the file-system library's read-only store over a class loader's resources; it keeps
// the loader, and no member of it is called.
package unnamed;

public final class ClassLoaderFileStore {
    public final ClassLoader classLoader;

    public ClassLoaderFileStore(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
