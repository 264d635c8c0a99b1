/*
 * Encodes a wo object's four fields into a kv1 context, pairing each field with a named zg0
 * descriptor that carries a tag numbered 1 to 4. The descriptors are built once in the static
 * initializer, and the shared INSTANCE encoder writes window, logSourceMetrics, globalMetrics and
 * appNamespace in that tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements jv1 {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final zg0 APP_NAMESPACE_DESCRIPTOR;
    public static final zg0 GLOBAL_METRICS_DESCRIPTOR;
    public static final zg0 LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final zg0 WINDOW_DESCRIPTOR;

    static {
        // Each descriptor's map holds one entry, y62.class mapped to a tag annotation, and is
        // wrapped by StringConcat.readOnly before the zg0 is built.
        HashMap map = StringConcat.mapOf(y62.class, new ProtobufTagAnnotation(1));
        WINDOW_DESCRIPTOR = new zg0("window", StringConcat.readOnly(map));
        HashMap map2 = StringConcat.mapOf(y62.class, new ProtobufTagAnnotation(2));
        LOG_SOURCE_METRICS_DESCRIPTOR = new zg0("logSourceMetrics", StringConcat.readOnly(map2));
        HashMap map3 = StringConcat.mapOf(y62.class, new ProtobufTagAnnotation(3));
        GLOBAL_METRICS_DESCRIPTOR = new zg0("globalMetrics", StringConcat.readOnly(map3));
        HashMap map4 = StringConcat.mapOf(y62.class, new ProtobufTagAnnotation(4));
        APP_NAMESPACE_DESCRIPTOR = new zg0("appNamespace", StringConcat.readOnly(map4));
    }

    @Override // unnamed.jv1
    public final void a(Object value, Object target) throws IOException {
        // A value that is not a wo, or a target that is not a kv1, fails here with
        // ClassCastException before anything is written.
        wo metrics = (wo) value;
        kv1 context = (kv1) target;
        context.a(WINDOW_DESCRIPTOR, metrics.a);
        context.a(LOG_SOURCE_METRICS_DESCRIPTOR, metrics.b);
        context.a(GLOBAL_METRICS_DESCRIPTOR, metrics.c);
        context.a(APP_NAMESPACE_DESCRIPTOR, metrics.d);
    }
}
