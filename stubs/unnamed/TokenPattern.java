// Stands in for kotlin's Regex as the macro resolver holds its tokenizer: a compiled pattern, and
// replace(input, transform), which puts transform's text for each match in its place.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public final class TokenPattern {
    public final Pattern pattern;

    public TokenPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public final String replace(CharSequence input, Function1 transform) {
        Matcher matcher = this.pattern.matcher(input);
        StringBuilder out = new StringBuilder();
        int end = 0;
        while (matcher.find()) {
            out.append(input, end, matcher.start()).append((CharSequence) transform.invoke(new ExpressionImpl(matcher.toMatchResult())));
            end = matcher.end();
        }
        return out.append(input, end, input.length()).toString();
    }
}
