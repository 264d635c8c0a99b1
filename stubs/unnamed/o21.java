// Stand-in for Kotlin's int progression iterator (library internal); s tells whether a value is left.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields first through last by steps of one only, unlike Kotlin's progression iterator, which also
 * takes a step.
 */
public final class o21 implements Iterator<Integer> {
    public final int last;
    public boolean s;
    public int next;

    public o21(int first, int last) {
        this.last = last;
        this.s = first <= last;
        this.next = first;
    }

    public final int nextInt() {
        if (!this.s) {
            throw new NoSuchElementException();
        }
        int value = this.next;
        if (value == this.last) {
            this.s = false;
        } else {
            this.next = value + 1;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.s;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
