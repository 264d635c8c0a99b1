/*
 * Orders candidates by two booleans fixed at construction: the value from the support level is
 * compared first, and the lowest bit of the format's flags only breaks ties.
 */
package unnamed;

public final class BooleanPairComparator implements Comparable {
    public final boolean isDefault;
    public final boolean withinCapabilities;

    public BooleanPairComparator(Format2 format, int trackFormatSupport) {
        // Only bit 0 of flags sets isDefault; other bits are ignored.
        this.isDefault = (format.flags & 1) != 0;
        this.withinCapabilities = ch.p(trackFormatSupport, false);
    }

    @Override
    public final int compareTo(Object other) {
        BooleanPairComparator that = (BooleanPairComparator) other;
        boolean mine = this.withinCapabilities;
        boolean theirs = that.withinCapabilities;
        return ComparisonHelper.INSTANCE.compareBoolean(mine, theirs)
                .compareBoolean(this.isDefault, that.isDefault)
                .result();
    }
}
