// Stands in for the media library's codec failure under its short name: what a codec block may throw.
package unnamed;

public class gc extends Exception {
    public gc(String message) {
        super(message);
    }

    public gc(Throwable cause) {
        super(cause);
    }
}
