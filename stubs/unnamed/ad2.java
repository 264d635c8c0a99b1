// Stands in for the cast framework's remote media client: listeners, progress pollers and the remote player state.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the remote player's state in plain local fields: o and p only flip playing, and A stores
 * the request's media info and completes the request at once.
 */
public final class ad2 {
    public final Handler b = new Handler(Looper.getMainLooper());
    public final List h = new CopyOnWriteArrayList();
    public final ConcurrentHashMap i = new ConcurrentHashMap();
    public final ConcurrentHashMap j = new ConcurrentHashMap();
    public MediaInfo mediaInfo;
    public long positionMs;
    public boolean playing;
    public boolean connected;

    /** A load that cannot be sent: a result that has already failed. */
    public static BasePendingResult x() {
        BasePendingResult result = new BasePendingResult();
        result.c(null);
        return result;
    }

    public static void A(pj3 request) {
        request.client.mediaInfo = request.request.mediaInfo;
        request.c(null);
    }

    public final Long a() {
        return this.positionMs;
    }

    public final MediaInfo c() {
        return this.mediaInfo;
    }

    public final boolean g() {
        return this.mediaInfo != null;
    }

    public final boolean y() {
        return this.connected;
    }

    public final void q(Object listener) {
        this.h.add(listener);
    }

    public final boolean l() {
        return this.playing;
    }

    public final void o() {
        this.playing = false;
    }

    public final void p() {
        this.playing = true;
    }
}
