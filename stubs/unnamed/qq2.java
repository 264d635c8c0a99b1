// Stands in for the collections library's splitting iterator under its short name: the pieces of the
// text, found as they are asked for. Kind 1 splits at the splitter's separator character; empty
// pieces are left out when the splitter says so.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class qq2 implements Iterator<String> {
    public final rq2 strategy;
    public final vy1 splitter;
    public final CharSequence text;
    public final int kind;
    public int offset;
    public String next;

    public qq2(rq2 strategy, vy1 splitter, CharSequence text, int kind) {
        this.strategy = strategy;
        this.splitter = splitter;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        while (this.next == null && this.offset <= this.text.length()) {
            int end = this.offset;
            while (end < this.text.length() && this.text.charAt(end) != this.splitter.separator) {
                end++;
            }
            String piece = this.text.subSequence(this.offset, end).toString();
            this.offset = end + 1;
            if (!piece.isEmpty() || !this.splitter.omitEmptyStrings) {
                this.next = piece;
            }
        }
        return this.next != null;
    }

    @Override
    public final String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String piece = this.next;
        this.next = null;
        return piece;
    }
}
