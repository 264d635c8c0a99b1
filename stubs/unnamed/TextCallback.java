// Stands in for the emoji library's callback run once emoji data is loaded, to redo a text.
package unnamed;

public abstract class TextCallback {
    public abstract void applyToText();
}
