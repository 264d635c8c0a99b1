// Stands in for the billing library's logged broadcast-action enum (BillingLogs); only the
// "unspecified" value, which BillingLogs leaves out of its payloads, is named by the callers.
package unnamed;

public enum du3 {
    BROADCAST_ACTION_UNSPECIFIED
}
