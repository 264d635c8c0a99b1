/*
 * Four periodic work policy constants that carry no fields.
 */
package unnamed;

public enum PeriodicWorkPolicy {
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE;

    PeriodicWorkPolicy() {}
}
