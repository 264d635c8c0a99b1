// Stand-in for the HTTP library's response body, read as text.
package unnamed;

public interface NetworkBody {
    String text();
}
