// Stands in for the media library's bad HTTP status exception.
package unnamed;

import java.io.IOException;

public final class HttpStatusHolder extends IOException {
    public final int statusCode;

    public HttpStatusHolder(int statusCode, String url) {
        super("Response code: " + statusCode + " (" + url + ")");
        this.statusCode = statusCode;
    }
}
