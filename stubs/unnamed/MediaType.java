package unnamed;

import java.util.regex.Pattern;

/**
 * Stand-in for the HTTP client's media type: the full "type/subtype; parameters" text with its type
 * and subtype; c matches the "type/subtype" token pair at the start of such text.
 */
public final class MediaType {
    public static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final String mediaType;
    public final String type;
    public final String subtype;

    public MediaType(String mediaType, String type, String subtype) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MediaType && ((MediaType) obj).mediaType.equals(this.mediaType);
    }

    @Override
    public int hashCode() {
        return this.mediaType.hashCode();
    }

    @Override
    public String toString() {
        return this.mediaType;
    }
}
