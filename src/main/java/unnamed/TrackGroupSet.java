/*
 * Immutable holder of track arrays, per-type flags, support levels and extra groups.
 */
package unnamed;

public final class TrackGroupSet {
    public final int[] typeFlags;
    public final TrackGroupList[] groups;
    public final int[] trackTypes;
    public final int[][][] support;
    public final int count;
    public final TrackGroupList extraGroups;

    public TrackGroupSet(final int[] trackTypes, final TrackGroupList[] groups, final int[] typeFlags, final int[][][] support, final TrackGroupList extraGroups) {
        super();
        this.trackTypes = trackTypes;
        this.groups = groups;
        this.support = support;
        this.typeFlags = typeFlags;
        this.extraGroups = extraGroups;
        // Count comes only from trackTypes, so a null trackTypes throws here. The other arrays are
        // stored as given, without copying or any length check.
        this.count = trackTypes.length;
    }
}
