// Stand-in for the HTTP library's request body under its short name.
package unnamed;

public final class pd2 extends HttpRequestBody {
    public pd2(String text, ContentType contentType) {
        super(text, contentType);
    }
}
