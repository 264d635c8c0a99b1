// Stands in for an HLS variant or rendition as content steering sees it: its URI on each pathway
// and the stable id from its format.
package unnamed;

import java.util.HashMap;

public final class VariantEntry {
    public final Format format;
    public final HashMap urisByPathway = new HashMap();

    public VariantEntry(String stableId) {
        this.format = new Format(stableId);
    }

    public static final class Format {
        public final String stableId;

        public Format(String stableId) {
            this.stableId = stableId;
        }
    }
}
