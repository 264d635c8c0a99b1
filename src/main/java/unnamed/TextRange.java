/*
 * Immutable labeled span from start to end with a priority.
 */
package unnamed;

public final class TextRange {
    public final int end;
    public final String label;
    public final int priority;
    public final int start;

    public TextRange(String label, int start, int end) {
        this.label = label;
        this.start = start;
        this.end = end;
        // The three-argument form marks the priority as -1.
        this.priority = -1;
    }

    public TextRange(String label, int start, int end, int priority) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.priority = priority;
    }
}
