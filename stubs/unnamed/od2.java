// Stands in for the media engine's representation of one DASH stream under its short name: its
// format, base URLs, segment base and descriptors; a subclass gives the cache key (a), the segment
// index (c) and the initialization range (d).
package unnamed;

import java.util.List;

public abstract class od2 {
    public final rp0 format;
    public final e11 baseUrls;
    public final lj2 segmentBase;
    public final List descriptors;

    public od2(rp0 format, e11 baseUrls, lj2 segmentBase, List descriptors) {
        this.format = format;
        this.baseUrls = baseUrls;
        this.segmentBase = segmentBase;
        this.descriptors = descriptors;
    }

    public abstract String a();

    public abstract gy c();

    public abstract d82 d();
}
