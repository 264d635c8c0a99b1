// Stands in for the telemetry transport library's external request context carried in an event's
// privacy context: the product id the request came from.
package unnamed;

import java.util.Objects;

public final class PrequestValue {
    public final Integer originAssociatedProductId;

    public PrequestValue(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PrequestValue && Objects.equals(this.originAssociatedProductId, ((PrequestValue) obj).originAssociatedProductId);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.originAssociatedProductId) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
