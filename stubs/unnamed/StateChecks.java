// Stands in for the media library's precondition helpers with a formatted message.
package unnamed;

public final class StateChecks {
    public static void checkArgument(boolean expression) {
        Checks.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, String template, Object value) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    public static void checkState(boolean expression) {
        Checks.checkState(expression);
    }
}
