/*
 * Wraps another dk2 and passes g, n, u, w and y straight to it. A list given at construction is
 * kept as an e11 in tracks, which none of these forwarding methods read.
 */
package unnamed;

import java.util.List;

public final class DelegatingTrack implements dk2 {
    public final dk2 delegate;
    public final e11 tracks;

    public DelegatingTrack(dk2 delegate, List list) {
        this.delegate = delegate;
        this.tracks = e11.l(list);
    }

    @Override
    public final long g() {
        return this.delegate.g();
    }

    @Override
    public final boolean n() {
        return this.delegate.n();
    }

    @Override
    public final boolean u(LoadingInfo loadingInfo) {
        return this.delegate.u(loadingInfo);
    }

    @Override
    public final long w() {
        return this.delegate.w();
    }

    @Override
    public final void y(long j) {
        this.delegate.y(j);
    }
}
