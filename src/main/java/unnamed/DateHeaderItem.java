package unnamed;

public final class DateHeaderItem implements ScheduleItem {
    /** Local midnight that starts the day. */
    public final long timeMillis;

    public DateHeaderItem(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
