// Stands in for the work scheduler's network requirement of a work item.
package unnamed;

public enum RequiredNetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
