// Stands in for the share plugin's result: the raw outcome the system reported.
package unnamed;

public final class ShareResult {
    public final String raw;

    public ShareResult(String raw) {
        this.raw = raw;
    }
}
