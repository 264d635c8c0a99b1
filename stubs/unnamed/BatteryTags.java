// Stands in for the work scheduler's log tag of its BatteryNotLowTracker.
package unnamed;

public final class BatteryTags {
    public static final String tag = WorkLogger.createTag("BatteryNotLowTracker");
}
