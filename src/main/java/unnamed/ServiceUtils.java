/*
 * A null MIME type is never video; others need the "video/" prefix.
 */
package unnamed;

/** MIME type checks. */
public final class ServiceUtils {
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
