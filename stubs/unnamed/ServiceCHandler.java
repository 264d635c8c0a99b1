// Stand-in for the work library's tag row (library internal).
package unnamed;

public final class ServiceCHandler {
    public final String tag;
    public final String workSpecId;

    public ServiceCHandler(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
