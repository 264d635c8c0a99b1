// Stands in for the media library's iterator over a tracks' groups.
package unnamed;

import java.util.List;

public final class TrackGroupIterator extends FrozenListIterator {
    public TrackGroupIterator(List list, int position) {
        super(list, position);
    }
}
