/*
 * Describes a JSON output layout as a newline string, an indent string and a spacing flag; COMPACT
 * uses empty strings and no spacing. The constructor checks newline and indent against patterns
 * and calls ArgumentErrors.fail with a message for either one that does not match.
 */
package unnamed;

public final class JsonFormat {
    public static final JsonFormat COMPACT = new JsonFormat("", "", false);
    public final boolean spaceAfter;
    public final String indent;
    public final String newline;

    static {
        new JsonFormat("\n", "  ", true);
    }

    public JsonFormat(String newline, String indent, boolean spaceAfter) {
        // Both checks run before any field is assigned, so a rejected argument never yields an
        // instance.
        if (!newline.matches("")) {
            ArgumentErrors.fail("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("")) {
            ArgumentErrors.fail("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.spaceAfter = spaceAfter;
    }
}
