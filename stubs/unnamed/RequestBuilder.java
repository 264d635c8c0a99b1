// Stand-in for the HTTP library's request builder. The same type also carries a subtitle's fields,
// handed to SubtitleConfig through subtitleBuilder(), and the palette histogram ColorBox reads
// (colors, counts).
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public class RequestBuilder {
    public WebUrl requestUrl;
    public String requestMethod = "GET";
    public final ArrayList<String[]> headers = new ArrayList<>();
    public RequestBody body;
    public Object colors;
    public Object counts;
    public Uri uri;
    public String mimeType;
    public String language;
    public String source;
    public String label;
    /** The work scheduler's constraint trackers and their context, when this builds its connectivity checks. */
    public Object context;
    public Object primaryTracker;
    public Object statusTracker;
    public Object secondaryTracker;
    public Object networkTracker;

    public RequestBuilder() {
    }

    public RequestBuilder(int unused) {
    }

    public final RequestBuilder url(String url) {
        this.requestUrl = new HttpUrlBuilder().parse(null, url).build();
        return this;
    }

    /** Sets the header, replacing any earlier value under the same name. */
    public final RequestBuilder header(String name, String value) {
        this.headers.removeIf(header -> header[0].equalsIgnoreCase(name));
        this.headers.add(new String[]{name, value});
        return this;
    }

    public final RequestBuilder method(String method, RequestBody body) {
        if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        this.requestMethod = method;
        this.body = body;
        return this;
    }

    public final Builder subtitleBuilder() {
        Builder builder = new Builder(this.uri);
        builder.mimeType = this.mimeType;
        builder.language = this.language;
        builder.source = this.source;
        builder.label = this.label;
        return builder;
    }

    public HttpRequest build() {
        if (this.requestUrl == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest(this.requestUrl, this.requestMethod, new ArrayList<>(this.headers), this.body);
    }
}
