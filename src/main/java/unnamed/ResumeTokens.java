/*
 * Holds one shared LabelKind marker named RESUME_TOKEN, so all code that uses it refers to the
 * same instance.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final LabelKind RESUME_TOKEN = new LabelKind("RESUME_TOKEN", 3);
}
