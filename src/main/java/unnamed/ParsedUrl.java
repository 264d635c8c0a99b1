package unnamed;

import java.util.Map;

/** The result of UrlHeaders.parseUrl. */
public final class ParsedUrl extends HeaderResult {
    public ParsedUrl(String url, Map headers) {
        super(url, headers);
    }
}
