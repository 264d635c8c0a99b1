// Stand-in for the HTTP library's response body, as the recorder and DNS resolver read it.
package unnamed;

public interface ResponseContent {
    ByteSource source();

    byte[] bytes();

    String readText();
}
