// Stands in for kotlin's Regex as the macro resolver holds its tokenizer: a compiled pattern.
package unnamed;

import java.util.regex.Pattern;

public final class TokenPattern {
    public final Pattern pattern;

    public TokenPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
