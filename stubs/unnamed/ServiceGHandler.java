// Stand-in for the work library's preference row (library internal).
package unnamed;

public final class ServiceGHandler {
    public final String key;
    public final Long longValue;

    public ServiceGHandler(String key, Long longValue) {
        this.key = key;
        this.longValue = longValue;
    }
}
