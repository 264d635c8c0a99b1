/*
 * Each link wraps the one before it, so building the links in turn gives a multi-key sort in which
 * a later key only breaks ties left by every earlier key.
 */
package unnamed;

import java.util.Comparator;

/**
 * One link of the channel group ordering: the previous comparator decides first, then kind 0
 * compares the category order, kind 1 the source order and kind 2 the channel name.
 */
public final class GroupComparator implements Comparator {
    public final Comparator previous;
    public final int kind;

    public GroupComparator(Comparator previous, int kind) {
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // A nonzero verdict from the earlier keys wins at once; only a tie falls through to this
        // link's own key.
        int result = this.previous.compare(a, b);
        if (result != 0) {
            return result;
        }
        ChannelGroupAccumulator first = (ChannelGroupAccumulator) a;
        ChannelGroupAccumulator second = (ChannelGroupAccumulator) b;
        switch (this.kind) {
            case 0: {
                Long x = first.categoryOrder;
                Long y = second.categoryOrder;
                if (x == null || y == null) {
                    // A null key sorts after a non-null one and two nulls tie; for example,
                    // categoryOrder null against 3 gives 1, which puts the null group last.
                    return x == y ? 0 : (x == null ? 1 : -1);
                }
                return Long.compare(x, y);
            }
            case 1:
                return Long.compare(first.sourceOrder, second.sourceOrder);
            default: {
                String x = first.channel != null ? first.channel.name : null;
                String y = second.channel != null ? second.channel.name : null;
                if (x == null || y == null) {
                    return x == y ? 0 : (x == null ? 1 : -1);
                }
                // Names compare ignoring case, so "abc" and "ABC" tie and "apple" sorts before
                // "Banana".
                return String.CASE_INSENSITIVE_ORDER.compare(x, y);
            }
        }
    }
}
