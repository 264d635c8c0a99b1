/*
 * Holds a Status. q records which constructor built it (0, 1 or 2), but getStatus returns r in
 * every case.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class nk3 implements oe2 {
    public final Status r;
    public final int q;

    public nk3(el3 callback, Status status) {
        this.q = 1;
        this.r = status;
        // The callback is only null-checked, never stored.
        Objects.requireNonNull(callback);
    }

    @Override
    public final Status getStatus() {
        int i = this.q;
        return this.r;
    }

    public nk3(qk3 callback, Status status) {
        this.q = 0;
        this.r = status;
    }

    public nk3(Status status) {
        this.q = 2;
        this.r = status;
    }
}
