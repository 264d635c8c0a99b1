// Stand-in for the work library's unique name row (library internal).
package unnamed;

public final class ServiceEHandler {
    public final String name;
    public final String workSpecId;

    public ServiceEHandler(String name, String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
