// Stands in for the media library's tracks value handed to onTracksChanged; a holds its groups.
package unnamed;

public final class t03 extends TrackGroupList {
    public static final t03 EMPTY = new t03(new Object[0]);
    public final TrackGroupList a;

    public t03(Object[] groups) {
        super(groups);
        this.a = this;
    }
}
