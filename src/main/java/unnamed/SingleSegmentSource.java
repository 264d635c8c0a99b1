/*
 * An od2 that derives a d82 range from segmentBase.d and the length segmentBase.e when that length
 * is positive; otherwise it builds a fallback xf1 whose range starts at 0 with length -1. Exactly
 * one of the two fields is non-null.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class SingleSegmentSource extends od2 {
    public final xf1 fallbackSeekMap;
    public final d82 seekRange;

    public SingleSegmentSource(rp0 format, e11 baseUrls, lj2 segmentBase, ArrayList descriptors) {
        super(format, baseUrls, segmentBase, descriptors);
        Uri.parse(((gh) baseUrls.get(0)).a);
        long length = segmentBase.e;
        // A length of 0 or below, such as -1, leaves seekRange null and selects the fallback.
        this.seekRange = length <= 0 ? null : new d82(segmentBase.d, length, null);
        this.fallbackSeekMap = this.seekRange == null ? new xf1(18, new d82(0L, -1L, null)) : null;
    }

    @Override // unnamed.od2
    public final String a() {
        return null;
    }

    @Override // unnamed.od2
    public final gy c() {
        return this.fallbackSeekMap;
    }

    @Override // unnamed.od2
    public final d82 d() {
        return this.seekRange;
    }
}
