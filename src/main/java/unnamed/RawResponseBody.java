/*
 * Response body over a fixed content length, a source and an unparsed media type string, with the
 * media type parsed again on each contentType call.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RawResponseBody extends ResponseBody {
    public final long contentLength;
    public final r82 source;
    public final String rawMediaType;

    public RawResponseBody(String rawMediaType, long contentLength, r82 source) {
        this.rawMediaType = rawMediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        // Returns null both when no media type was given and when parsing it throws
        // IllegalArgumentException.
        String mediaType = rawMediaType;
        if (mediaType != null) {
            Pattern pattern = MediaType.c;

            MediaType parsed;
            try {
                parsed = i00.v(mediaType);
            } catch (IllegalArgumentException e) {
                return null;
            }

            return parsed;
        }

        return null;
    }

    @Override
    public final BufferedSource source() {
        return source;
    }
}
