// Stands in for the billing library's broadcast actions as they are logged (library internal); the
// first is the value for an action that is not one of the others.
package unnamed;

public enum BillingConstants {
    BROADCAST_ACTION_UNSPECIFIED,
    PURCHASES_UPDATED_ACTION,
    LOCAL_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION
}
