// Stands in for the transport library's client metrics record: a time window, log source metrics,
// global metrics and the app namespace, written by ClientMetricsEncoder in that order.
package unnamed;

public final class wo {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
