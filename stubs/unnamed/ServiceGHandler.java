// Stand-in for the work library's preference row (library internal).
package unnamed;

public final class ServiceGHandler {
    public final String key;
    public final long longValue;

    public ServiceGHandler(String key, long longValue) {
        this.key = key;
        this.longValue = longValue;
    }
}
