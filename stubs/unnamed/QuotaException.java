// Stand-in for a download-quota failure of the subtitles service (outside service).
package unnamed;

public final class QuotaException extends RuntimeException {
    public QuotaException(String message) {
        super(message);
    }
}
