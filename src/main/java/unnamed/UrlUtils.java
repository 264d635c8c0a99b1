package unnamed;

import java.util.Locale;

/** URL and format checks for the player's fallbacks. */
public final class UrlUtils {
    /**
     * The transport-stream form of an HLS URL: ".m3u8" in the path becomes ".ts", the query is
     * kept. Null when the path has no ".m3u8".
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        int queryStart = url.indexOf('?');
        String path = queryStart >= 0 ? url.substring(0, queryStart) : url;
        String query = queryStart >= 0 ? url.substring(queryStart) : "";
        int index = path.toLowerCase(Locale.ROOT).lastIndexOf(".m3u8");
        if (index < 0) {
            return null;
        }
        return path.substring(0, index) + ".ts" + path.substring(index + 5) + query;
    }

    /** Formats a software decoder can take: the common codecs, up to 1920x1088. */
    public static boolean isSupportedFormat(FirstValue format, Object unusedFirst, Object unusedSecond) {
        if (format == null || format.sampleMimeType == null) {
            return false;
        }
        switch (format.sampleMimeType) {
            case "video/avc":
            case "video/hevc":
            case "video/x-vnd.on2.vp8":
            case "video/x-vnd.on2.vp9":
            case "video/av01":
            case "video/mp4v-es":
            case "video/3gpp":
                return Math.max(format.width, format.height) <= 1920 && Math.min(format.width, format.height) <= 1088;
            default:
                return false;
        }
    }

    /** The first known format among the playing, the cached and the failing one decides. */
    public static boolean isSoftwareFallbackEligible(FirstValue playing, FirstValue cached, FirstValue failing) {
        FirstValue format = playing != null ? playing : cached != null ? cached : failing;
        return isSupportedFormat(format, null, null);
    }

    public static Double boxDouble(double value) {
        return value;
    }
}
