// Stands in for the transport library's context of an event: the backend it goes to, its extras and
// priority, compared by value.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    /**
     * Accepts a null backendName, unlike the library's builder, which rejects it; equals would
     * then throw here.
     */
    public TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) obj;
        return this.backendName.equals(other.backendName) && Arrays.equals(this.extras, other.extras) && this.priority == other.priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.backendName, Arrays.hashCode(this.extras), this.priority);
    }

    @Override
    public String toString() {
        return "TransportContext(" + this.backendName + ", " + this.priority + ", " + (this.extras == null ? "" : java.util.Base64.getEncoder().encodeToString(this.extras)) + ")";
    }
}
