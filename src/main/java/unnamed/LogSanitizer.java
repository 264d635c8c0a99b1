package unnamed;

import java.util.regex.Pattern;

/**
 * Removes provider credentials from text before it leaves the device in a crash report: the user
 * and password in a URL, the values of credential query parameters, and the user and password
 * segments of Xtream stream paths. Everything else is kept as it was.
 */
public final class LogSanitizer {
    public static final String MASK = "***";

    private static final Pattern URL_USER_INFO = Pattern.compile("(?i)\\b([a-z][a-z0-9+.-]*://)[^/\\s@]+@");
    private static final Pattern CREDENTIAL_PARAM = Pattern.compile(
            "(?i)([?&](?:username|user|password|pass|pwd|token|access_token|auth|key|api_key|apikey|signature|sig)=)[^&#\\s]*");
    private static final Pattern XTREAM_PATH = Pattern.compile("(?i)(/(?:live|movie|series|timeshift)/)[^/\\s]+/[^/\\s]+/");

    private LogSanitizer() {
    }

    public static String sanitize(String text) {
        String result = URL_USER_INFO.matcher(text).replaceAll("$1" + MASK + "@");
        result = CREDENTIAL_PARAM.matcher(result).replaceAll("$1" + MASK);
        return XTREAM_PATH.matcher(result).replaceAll("$1" + MASK + "/" + MASK + "/");
    }
}
