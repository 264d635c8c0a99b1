// Stands in for two media library factories under one name: a data source factory (context and the HTTP data
// source factory it wraps) and a live playback speed control (offset range and offset override).
package unnamed;

import android.content.Context;

import java.util.Map;

public final class CompositeFactory {
    public final Context context;
    public final BoundFunction upstream;
    public final PlaybackRange range;
    public final SwitchThunk offsetOverride;
    public final int kind;
    public final boolean enabled;

    public CompositeFactory(Context context, BoundFunction upstream) {
        this.context = context;
        this.upstream = upstream;
        this.range = null;
        this.offsetOverride = null;
        this.kind = 0;
        this.enabled = true;
    }

    public CompositeFactory(PlaybackRange range, SwitchThunk offsetOverride, int kind, boolean enabled) {
        this.context = null;
        this.upstream = null;
        this.range = range;
        this.offsetOverride = offsetOverride;
        this.kind = kind;
        this.enabled = enabled;
    }

    /** The request headers of the HTTP data source. */
    public final Map requestHeaders() {
        return (Map) this.upstream.invoke();
    }

    /** The live offset override (us) within the range, or the unset value when there is none. */
    public final long targetLiveOffsetUs() {
        long overrideUs = ((Number) this.offsetOverride.invoke()).longValue();
        if (overrideUs <= 0) {
            return -9223372036854775807L;
        }
        return Math.max(this.range.minOffsetUs, overrideUs);
    }
}
