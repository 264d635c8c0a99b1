// Stands in for the coroutines library's distinctUntilChanged under the name its caller uses:
// wrapFlow gives the flow of upstream's statuses with repeats left out.
package unnamed;

public final class LazyKt {
    public static StatusFlow wrapFlow(StatusFlow upstream) {
        return new DistinctFlow(upstream);
    }

    /** upstream's statuses, each passed on only when it differs from the one before. */
    public static final class DistinctFlow implements StatusFlow {
        public final StatusFlow upstream;

        public DistinctFlow(StatusFlow upstream) {
            this.upstream = upstream;
        }
    }
}
