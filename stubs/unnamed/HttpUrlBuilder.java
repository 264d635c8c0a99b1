// Stand-in for the HTTP library's URL builder: parses an absolute URL, or one relative to a base.
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public final class HttpUrlBuilder {
    public URL url;

    public final HttpUrlBuilder parse(WebUrl base, String input) {
        try {
            this.url = base != null ? new URL(base.url, input.trim()) : new URL(input.trim());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid URL: " + input, e);
        }
        return this;
    }

    public final WebUrl build() {
        if (this.url == null) {
            throw new IllegalStateException("url == null");
        }
        return new WebUrl(this.url);
    }
}
