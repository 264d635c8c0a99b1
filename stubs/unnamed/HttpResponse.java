// Stand-in for the HTTP library's response: status, headers and the unread body of one call.
package unnamed;

import java.util.List;
import java.util.Map;

public class HttpResponse extends ge2 {
    public final HttpRequest request;
    public final int code;
    public final int status;
    public final int statusCode;
    public final String message;
    public final Map<String, List<String>> headers;
    public final ResponseBody body;

    public HttpResponse(HttpRequest request, int code, String message, Map<String, List<String>> headers, ResponseBody body) {
        super(code, body);
        this.request = request;
        this.code = code;
        this.status = code;
        this.statusCode = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    public final boolean isSuccessful() {
        return f();
    }

    /** The first value of the named header, the name matched without regard to case; or null. */
    public static String header(HttpResponse response, String name) {
        for (Map.Entry<String, List<String>> entry : response.headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }
}
