// Stands in for the collections library's argument checks under this name; hands on to StateChecks,
// and a two-value message replaces each %s in turn.
package unnamed;

import java.util.regex.Matcher;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(boolean condition) {
        StateChecks.checkArgument(condition);
    }

    public static void checkArgument(boolean condition, String template, Object value) {
        StateChecks.checkArgument(condition, template, value);
    }

    public static void checkArguments(boolean condition, String template, Object first, Object second) {
        if (!condition) {
            throw new IllegalArgumentException(
                    template.replaceFirst("%s", Matcher.quoteReplacement(String.valueOf(first)))
                            .replaceFirst("%s", Matcher.quoteReplacement(String.valueOf(second))));
        }
    }
}
