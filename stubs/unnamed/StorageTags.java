// Stands in for the work scheduler's log tag of its StorageNotLowTracker.
package unnamed;

public final class StorageTags {
    public static final String tag = WorkLogger.createTag("StorageNotLowTracker");
}
