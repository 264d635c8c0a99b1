package unnamed;

import java.util.Map;

/** The result of UrlHeaders.parseUrl: the stream URL without its "|name=value" options, and the request headers those options give. */
public final class ParsedUrl {
    public final String url;
    public final Map headers;

    public ParsedUrl(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }
}
