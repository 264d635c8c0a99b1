// Stand-in for the HTTP library's request body (the same body as RequestBody).
package unnamed;

public class HttpRequestBody extends RequestBody {
    public HttpRequestBody(String text, ContentType contentType) {
        super(text, contentType);
    }
}
