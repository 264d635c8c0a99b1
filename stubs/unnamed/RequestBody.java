// Stand-in for the HTTP library's request body: bytes sent with a content type.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class RequestBody {
    public final ContentType contentType;
    public final byte[] content;

    public RequestBody(byte[] content, ContentType contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    /** The text in the content type's charset (UTF-8 when it names none). */
    public RequestBody(String text, ContentType contentType) {
        this(text.getBytes(contentType != null && contentType.charset != null ? Charset.forName(contentType.charset) : StandardCharsets.UTF_8), contentType);
    }
}
