// Stand-in for the HTTP library's response body, read as one string.
package unnamed;

public interface HttpResponseBody {
    String string();
}
