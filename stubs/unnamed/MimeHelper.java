// Stand-in for the media library's MIME type normalisation (library internal): lower case, with the
// legacy aliases mapped to their standard names.
package unnamed;

import java.util.Locale;

public final class MimeHelper {
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
