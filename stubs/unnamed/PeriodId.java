// Stands in for the media library's media period id: the uid of the period it names.
package unnamed;

public final class PeriodId extends Allocator {
    public static final PeriodId NONE = new PeriodId(new Object());
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    public final PeriodId withPeriodUid(Object periodUid) {
        return this.periodUid.equals(periodUid) ? this : new PeriodId(periodUid);
    }
}
