// Stand-in for the HTTP library's parsed URL, backed by java.net.URL.
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public final class WebUrl {
    public final URL url;
    public final String scheme;
    public final String host;
    public final int port;
    public final String address;

    public WebUrl(URL url) {
        this.url = url;
        this.scheme = url.getProtocol().toLowerCase(java.util.Locale.ROOT);
        this.host = url.getHost();
        this.port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        this.address = url.toString();
    }

    /** The link resolved against this URL, or null when it is not a valid http or https URL. */
    public final WebUrl resolve(String link) {
        try {
            WebUrl resolved = new WebUrl(new URL(this.url, link));
            return resolved.scheme.equals("http") || resolved.scheme.equals("https") ? resolved : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return this.address;
    }
}
