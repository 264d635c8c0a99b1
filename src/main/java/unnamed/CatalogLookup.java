package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Values the player already knows for a catalogue key (StartUrlHandler variant 3 asks it first). */
public final class CatalogLookup {
    public final Map entries = new HashMap();

    public final Object find(String key) {
        return this.entries.get(key);
    }
}
