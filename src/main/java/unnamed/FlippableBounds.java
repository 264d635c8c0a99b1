/*
 * Holds a pair of start and end offsets that setRange stores either directly or swapped, depending
 * on isRtl.
 */
package unnamed;

public final class FlippableBounds {
    public int startOffset;
    public int endOffset;
    public int lastStart;
    public int lastEnd;
    public int initialStart;
    public int initialEnd;
    public boolean isRtl;
    public boolean hasValue;

    // In RTL mode the end value goes to startOffset and the start value to endOffset.
    public final void setRange(int start, int end) {
        // Raw arguments are recorded before any swapping, and Integer.MIN_VALUE means leave that
        // side unchanged. With isRtl true, setRange(10, Integer.MIN_VALUE) sets endOffset to 10
        // and keeps startOffset.
        lastStart = start;
        lastEnd = end;
        hasValue = true;
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                startOffset = end;
            }
            if (start != Integer.MIN_VALUE) {
                endOffset = start;
                return;
            }
            return;
        }
        if (start != Integer.MIN_VALUE) {
            startOffset = start;
        }
        if (end != Integer.MIN_VALUE) {
            endOffset = end;
        }
    }
}
