// Stands in for the HTTP library's media type parsing: "type/subtype; charset=...".
package unnamed;

public final class ContentTypes {
    public static ContentType parse(String mediaType) {
        return MediaTypeRef.parse(mediaType);
    }
}
