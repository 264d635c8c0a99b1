// Stand-in for the HTTP library's request: URL, method, headers and an optional body.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HttpRequest {
    public final WebUrl url;
    public final String method;
    /** Name and value pairs, in the order they were set. */
    public final List<String[]> headers;
    public final RequestBody body;

    public HttpRequest(WebUrl url, String method, List<String[]> headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    /** A copy of this request with the named header set to value, replacing any earlier one. */
    public final HttpRequest withHeader(String name, String value) {
        ArrayList<String[]> copy = new ArrayList<>();
        for (String[] header : this.headers) {
            if (!header[0].equalsIgnoreCase(name)) {
                copy.add(header);
            }
        }
        copy.add(new String[]{name, value});
        return new HttpRequest(this.url, this.method, copy, this.body);
    }
}
