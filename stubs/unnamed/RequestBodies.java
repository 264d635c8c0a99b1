// Stands in for the HTTP library's request body factories (text in the content type's charset);
// instances with a kind serve callers that use the name as a plain object.
package unnamed;

import java.io.File;

public final class RequestBodies {
    public final int kind;

    public RequestBodies(int kind) {
        this.kind = kind;
    }

    public static pd2 create(String text, ContentType contentType) {
        return new pd2(text, contentType);
    }

    public static pd2 fromString(String text, ContentType contentType) {
        return create(text, contentType);
    }

    public static String toPath(File file) {
        return file.getPath();
    }
}
