package unnamed;

import java.util.Locale;

/**
 * Stand-in for the media library's MIME type helpers: normalize gives the lower-case form, with the
 * common aliases of a few audio types mapped to their standard names.
 */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.trim().toLowerCase(Locale.ROOT);
        switch (lower) {
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-flac":
                return "audio/flac";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
