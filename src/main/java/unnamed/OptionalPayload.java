/*
 * Lets implementers provide a fallback format, raw payload bytes or an attach hook. Each default
 * returns null or does nothing.
 */
package unnamed;

public interface OptionalPayload {
	default Format2 getFallbackState() {
		return null;
	}

	default byte[] getPayloadBytes() {
		return null;
	}

	default void onAttach(Listener listener) {
	}
}
