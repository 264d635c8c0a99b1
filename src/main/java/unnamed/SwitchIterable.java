/*
 * Adapts one of several sources to Iterable and LazySequence, with the iterator chosen by the kind
 * fixed at construction. Kind 0 delegates to an Iterable and kind 3 returns the stored Iterator.
 * Kinds 1 and 2 wrap this object in dedicated iterators, and any other kind iterates a
 * CharSequence.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchIterable implements LazySequence, Iterable {
    public final int kind;
    public final Object source;

    public SwitchIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int k = this.kind;
        Object obj = this.source;
        switch (k) {
            case 0:
                return ((Iterable) obj).iterator();
            case 1:
                return new ThrowableIterator((SwitchIterable) this);
            case 2:
                return new SequenceIterator((SwitchIterable) this);
            case 3:
                // Returns the same Iterator on every call, so a second iteration sees only the
                // elements not yet consumed.
                return (Iterator) obj;
            default:
                return new CharSequenceIterator((CharSequence) obj);
        }
    }
}
