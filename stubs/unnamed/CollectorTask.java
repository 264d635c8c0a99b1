// Stands in for the media library's analytics collector tasks; kind 14 releases the collector.
package unnamed;

public final class CollectorTask implements Runnable {
    public final int kind;
    public final AnalyticsDispatcher collector;

    public CollectorTask(int kind, AnalyticsDispatcher collector) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public final void run() {
        if (this.kind == 14) {
            this.collector.released = true;
        }
    }
}
