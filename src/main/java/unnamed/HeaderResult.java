package unnamed;

import java.util.Map;

/** A stream URL without its "|name=value" options, and the request headers those options give. */
public class HeaderResult {
    public final String url;
    public final Map headers;

    public HeaderResult(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }
}
