/*
 * Builds two interface constants whose initializers run when the interface is initialized:
 * registerActions passes three pairs of billing broadcast action strings and BillingConstants
 * values to kn3.b and yields true, and defaultValue is always 0.
 */
package unnamed;

public interface BillingActions {

    public static final boolean actionsLogged = registerActions();

    public static final int defaultValue = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    static boolean registerActions() {
        kn3.b(3, new Object[] { "com.android.vending.billing.PURCHASES_UPDATED", BillingConstants.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", BillingConstants.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", BillingConstants.ALTERNATIVE_BILLING_ACTION }, null);
        return true;
    }
}
