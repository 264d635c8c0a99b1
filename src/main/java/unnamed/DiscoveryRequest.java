package unnamed;

import android.os.Bundle;

/**
 * A discovery request: a route selector and an active scan flag, kept in a bundle.
 */
public final class DiscoveryRequest {
    public final Bundle bundle;
    public RouteSelector selector;

    /**
     * Creates a discovery request.
     *
     * @param selector The route selector for filtering routes.
     * @param activeScan True to actively scan for routes.
     */
    public DiscoveryRequest(RouteSelector selector, boolean activeScan) {
        if (selector == null) {
            Checks.fail("selector must not be null");
            // If Checks.fail returns, throwing null raises a NullPointerException, so construction
            // never proceeds with a null selector.
            throw null;
        }

        bundle = new Bundle();
        this.selector = selector;
        // The bundle holds everything needed to rebuild the request; the selector field is a cache
        // that ensureSelector restores from it.
        bundle.putBundle("selector", this.selector.bundle);
        bundle.putBoolean("activeScan", activeScan);
    }

    /**
     * Restores the selector from the bundle when missing, falling back to
     * {@link RouteSelector#EMPTY}.
     */
    public final void ensureSelector() {
        if (selector == null) {
            selector = RouteSelector.fromBundle(bundle.getBundle("selector"));
            if (selector == null) {
                selector = RouteSelector.EMPTY;
            }
        }
    }

    /**
     * Returns true to actively scan for routes.
     */
    public final boolean isActiveScan() {
        return bundle.getBoolean("activeScan");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof DiscoveryRequest) {
            DiscoveryRequest other = (DiscoveryRequest)o;
            // Both sides are restored first, so requests are compared by selector and scan flag
            // even when a field is null.
            ensureSelector();
            other.ensureSelector();
            return selector.equals(other.selector)
                    && isActiveScan() == other.isActiveScan();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ensureSelector();
        // XOR with the scan flag keeps the hash consistent with equals.
        return selector.hashCode() ^ (isActiveScan() ? 1 : 0);
    }

    @Override
    public final String toString() {
        ensureSelector();
        String selectorText = String.valueOf(selector);
        boolean activeScan = isActiveScan();
        // Entries are prepared before they are read; isValid is true only when no entry is null.
        selector.ensureEntries();
        return "DiscoveryRequest{ selector=" + selectorText +
                ", activeScan=" + activeScan +
                ", isValid=" + !selector.entries.contains(null) + " }";
    }
}
