/*
 * Holds a billing result together with an external transaction token and gives it value semantics:
 * equality, hashing and the string form all cover both fields.
 */
package unnamed;

public final class PlatformAlternativeBillingOnlyReportingDetailsResponse {
    public final PlatformBillingResult billingResult;
    public final String externalTransactionToken;

    public PlatformAlternativeBillingOnlyReportingDetailsResponse(PlatformBillingResult billingResult, String externalTransactionToken) {
        this.billingResult = billingResult;
        this.externalTransactionToken = externalTransactionToken;
    }

    public final boolean equals(Object other) {
        // Equality requires exactly this class, so null and any other type compare unequal before
        // the identity shortcut runs.
        if (other == null || !other.getClass().equals(PlatformAlternativeBillingOnlyReportingDetailsResponse.class)) {
            return false;
        }
        if (this != other) {
            PlatformAlternativeBillingOnlyReportingDetailsResponse platformAlternativeBillingOnlyReportingDetailsResponse = (PlatformAlternativeBillingOnlyReportingDetailsResponse) other;
            // Both fields are compared through PreferenceReader.objectsEqual, and a mismatch in
            // either makes the objects unequal.
            if (!PreferenceReader.objectsEqual(this.billingResult, platformAlternativeBillingOnlyReportingDetailsResponse.billingResult) || !PreferenceReader.objectsEqual(this.externalTransactionToken, platformAlternativeBillingOnlyReportingDetailsResponse.externalTransactionToken)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds in the class hash first: (classHash × 31 + hash(billingResult)) × 31 +
        // hash(token), so equal objects hash alike.
        return PreferenceReader.hashCodeOf(this.externalTransactionToken) + ((PreferenceReader.hashCodeOf(this.billingResult) + (PlatformAlternativeBillingOnlyReportingDetailsResponse.class.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PlatformAlternativeBillingOnlyReportingDetailsResponse(billingResult=" + this.billingResult + ", externalTransactionToken=" + this.externalTransactionToken + ")";
    }
}
