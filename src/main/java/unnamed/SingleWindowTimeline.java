/*
 * A timeline with a single window and a single period built around one media item. The period uid
 * is the shared PERIOD_UID object, compared by reference. The period is shifted back by
 * positionInFirstPeriodUs relative to the window. When the window is filled, the default position
 * is moved by a caller-supplied offset, but only for dynamic, non-placeholder content.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SingleWindowTimeline extends qy2 {
    /**
     * b matches by identity, so only this exact object maps to index 0 and any other object gives
     * -1.
     */
    public static final Object PERIOD_UID = new Object();
    public final PlaybackSpeed liveConfiguration;
    public final long periodDurationUs;
    public final long positionInFirstPeriodUs;
    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long durationUs;
    public final long defaultPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isPlaceholder;
    public final Object manifest;
    public final bf1 mediaItem;

    static {
        ClippingBuilder firstBuilder = new ClippingBuilder();
        new DrmSettingsBuilder();
        List list = Collections.EMPTY_LIST;
        FrozenArrayList listConstant = FrozenArrayList.EMPTY;
        oc2 entriesConstant = oc2.u;
        SpeedBuilder liveBuilder = new SpeedBuilder();
        SourceRef defaultsConstant = SourceRef.EMPTY;
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new MediaTrackSet(uri, null, null, list, entriesConstant, -9223372036854775807L);
        }
        int indexConstant = bf1.g;
        new DefaultStreamHolder(firstBuilder);
        new PlaybackSpeed(liveBuilder);
        lf1 lastConstant = lf1.C;
    }

    public SingleWindowTimeline(long j, long j2, long j3, long j4, long j5, long j6, boolean z, boolean z2, boolean z3,
            Object manifest, bf1 mediaItem, PlaybackSpeed liveConfiguration) {
        this.presentationStartTimeMs = j;
        this.windowStartTimeMs = j2;
        this.periodDurationUs = j3;
        this.durationUs = j4;
        this.positionInFirstPeriodUs = j5;
        this.defaultPositionUs = j6;
        this.isSeekable = z;
        this.isDynamic = z2;
        this.isPlaceholder = z3;
        this.manifest = manifest;
        // mediaItem must be non-null; getClass() throws on null.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int b(Object obj) {
        return PERIOD_UID == obj ? 0 : -1;
    }

    @Override
    public final oy2 f(int i, oy2 period, boolean z) {
        s33.n(i, 1);
        // The uid is attached only when z is true; otherwise the period is given a null uid.
        Object uid = z ? PERIOD_UID : null;
        // For example, an offset of 2000000 us places the period start at -2000000 us.
        long position = -this.positionInFirstPeriodUs;
        n4 periodDefaults = n4.c;
        period.h(null, uid, 0, this.periodDurationUs, position, false);
        return period;
    }

    @Override
    public final int h() {
        return 1;
    }

    @Override
    public final Object l(int i) {
        s33.n(i, 1);
        return PERIOD_UID;
    }

    @Override
    public final py2 m(int i, py2 window, long j) {
        s33.n(i, 1);
        long j2 = this.defaultPositionUs;
        boolean z = this.isDynamic;
        // An offset moves the default only for dynamic, non-placeholder content. For example,
        // default 10000000 plus offset 5000000 gives 15000000: that is kept when the duration is
        // 20000000 but becomes unset when it is 12000000. An unknown duration always gives unset.
        if (z && !this.isPlaceholder && j != 0) {
            long j3 = this.durationUs;
            if (j3 != -9223372036854775807L) {
                j2 += j;
                if (j2 > j3) {
                    j2 = -9223372036854775807L;
                }
            } else {
                j2 = -9223372036854775807L;
            }
        }
        Object obj = py2.p;
        long j4 = this.positionInFirstPeriodUs;
        // isDynamic is passed as z, and both period indices are set to 0.
        window.b(this.mediaItem, this.manifest, this.presentationStartTimeMs, this.windowStartTimeMs,
                -9223372036854775807L, this.isSeekable, z, this.liveConfiguration, j2, this.durationUs, 0, j4);
        return window;
    }

    @Override
    public final int o() {
        // Reports a count of 1, matching the single index checked above.
        return 1;
    }
}
