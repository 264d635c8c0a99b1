// Stands in for the billing plugin's result message: the store's response code and its debug
// message. Billing answers unpaid, so results carry the store's error codes.
package unnamed;

public final class PlatformBillingResult {
    public final long responseCode;
    public final String debugMessage;

    public PlatformBillingResult(long responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public final String toString() {
        return "PlatformBillingResult(responseCode=" + this.responseCode + ", debugMessage=" + this.debugMessage + ")";
    }
}
