/*
 * Immutable event value combining an optional integer code, a payload, a priority and optional
 * product data, with equality and hashing over all four fields. code and productData may be null.
 * payload and priority must not be null, because equals and hashCode call their methods without
 * checks.
 */
package unnamed;

public final class TelemetryEvent {
    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public TelemetryEvent(Integer num, Object payload, Priority priority, ProductData productData) {
        this.code = num;
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelemetryEvent) {
            TelemetryEvent telemetryEvent = (TelemetryEvent) obj;
            Integer num = this.code;
            if ((num == null ? telemetryEvent.code == null : num.equals(telemetryEvent.code)) && this.payload.equals(telemetryEvent.payload) && this.priority.equals(telemetryEvent.priority)) {
                ProductData productData = telemetryEvent.productData;
                ProductData productData2 = this.productData;
                if (productData2 == null ? productData == null : productData2.equals(productData)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // Each field is XORed into a running value that is multiplied by 1000003 before the next
        // field, starting from 1000003 for the code. A null code or productData contributes 0, and
        // the result is multiplied once more at the end.
        int hashCode = ((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (hashCode ^ (productData != null ? productData.hashCode() : 0)) * 1000003;
    }

    @Override
    public final String toString() {
        // eventContext is always printed as null because the class has no field for it.
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + ((Object) null) + "}";
    }
}
