// Stand-in for the HTTP library's media type: a "type/subtype; charset=..." value.
package unnamed;

import java.util.Locale;

public class ContentType {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public ContentType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    @Override
    public final String toString() {
        return this.mediaType;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ContentType && ((ContentType) other).mediaType.equals(this.mediaType);
    }

    @Override
    public final int hashCode() {
        return this.mediaType.hashCode();
    }

    static String lower(String value) {
        return value.toLowerCase(Locale.ROOT);
    }
}
