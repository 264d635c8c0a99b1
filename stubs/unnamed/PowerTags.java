// Stands in for the work scheduler's log tag of its BatteryChrgTracker.
package unnamed;

public final class PowerTags {
    public static final String tag = WorkLogger.createTag("BatteryChrgTracker");
}
