// Stands in for the component library's library-version entry: a library name and its version.
package unnamed;

public final class ComponentInfo {
    public final String name;
    public final String version;

    public ComponentInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
