/*
 * A read-only list of channel masks backed by an array, with one shared empty instance that of
 * returns whenever it gets an empty collection.
 */
package unnamed;

import java.util.Collection;

/**
 * The audio channel masks a connected sink supports, largest first, as a read-only list.
 */
public final class ChannelLayouts extends FrozenList {
    public static final ChannelLayouts EMPTY = new ChannelLayouts(new Object[0]);
    public static final TrackGroupIterator EMPTY_ITERATOR = new TrackGroupIterator(EMPTY, 0);

    public final Object[] masks;

    public ChannelLayouts(Object[] masks) {
        this.masks = masks;
    }

    public static ChannelLayouts of(Collection masks) {
        // toArray copies the collection into a new array, so later changes to the collection do
        // not reach the list.
        return masks.isEmpty() ? EMPTY : new ChannelLayouts(masks.toArray());
    }

    @Override
    public final Object get(int index) {
        return this.masks[index];
    }

    @Override
    public final int size() {
        return this.masks.length;
    }
}
