// Stands in for the telemetry transport library's product data attached to an event: the product id.
package unnamed;

import java.util.Objects;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ProductData && Objects.equals(this.productId, ((ProductData) obj).productId);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.productId);
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
