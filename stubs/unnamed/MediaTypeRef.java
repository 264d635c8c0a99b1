// Stand-in for the HTTP library's media type parser: "type/subtype" followed by ";name=value"
// parameters, of which charset is kept.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaTypeRef extends ContentType {
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9!#$%&'*+.^_`{|}~-]+)/([a-zA-Z0-9!#$%&'*+.^_`{|}~-]+)");
    public static final Pattern pattern = Pattern.compile(";\\s*(?:([a-zA-Z0-9!#$%&'*+.^_`{|}~-]+)=(?:([a-zA-Z0-9!#$%&'*+.^_`{|}~-]+)|\"([^\"]*)\"))?");

    public MediaTypeRef(String mediaType, String type, String subtype, String charset) {
        super(mediaType, type, subtype, charset);
    }

    public static MediaTypeRef parse(String value) {
        Matcher typeSubtype = PATTERN.matcher(value);
        if (!typeSubtype.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + value + "\"");
        }
        String charset = null;
        Matcher parameter = pattern.matcher(value);
        for (int at = typeSubtype.end(); at < value.length(); at = parameter.end()) {
            parameter.region(at, value.length());
            if (!parameter.lookingAt()) {
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + value.substring(at) + "\" for: \"" + value + "\"");
            }
            String name = parameter.group(1);
            // A second charset parameter overwrites the first here, and a single-quoted token
            // keeps its quotes; the HTTP library throws when charsets differ and strips such
            // quotes.
            if (name != null && name.equalsIgnoreCase("charset")) {
                charset = parameter.group(2) != null ? parameter.group(2) : parameter.group(3);
            }
        }
        return new MediaTypeRef(value, lower(typeSubtype.group(1)), lower(typeSubtype.group(2)), charset);
    }
}
