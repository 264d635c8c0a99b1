// Stands in for the HTTP library's media type parser under its short name: v(text) reads
// "type/subtype; parameters" (type and subtype in lower case) and refuses text that does not start
// with a type/subtype pair.
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;

public final class i00 {
    public static MediaType v(String text) {
        Matcher matcher = MediaType.c.matcher(text);
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        return new MediaType(text, matcher.group(1).toLowerCase(Locale.US), matcher.group(2).toLowerCase(Locale.US));
    }
}
