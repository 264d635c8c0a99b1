package unnamed;

public final class ClientMetricsEncoder2 implements ObjectEncoder {
    public static final ClientMetricsEncoder2 INSTANCE = new ClientMetricsEncoder2();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Null check, then the value is always rejected.
        obj.getClass();
        throw new ClassCastException();
    }
}
