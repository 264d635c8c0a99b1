// Stands in for a billing library class that BillingLogs loads before its first payload: p is the
// log format version that its payloads follow.
package unnamed;

public final class uo3 {
    public static final int p = 1;
}
