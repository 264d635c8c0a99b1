// Stands in for the media library's track groups of the current item: a read-only list of TrackGroupInfoEntry.
package unnamed;

public class TrackGroupList extends FrozenArrayList {
    public final FrozenList groups;

    public TrackGroupList(Object[] groups) {
        super(groups);
        this.groups = this;
    }

    @Override
    public final TrackGroupIterator listIterator(int index) {
        return new TrackGroupIterator(this, index);
    }
}
