// Stands in for the protobuf runtime's default entry of a map field, as ProtoMessage2's message info
// names it: an empty key and an empty value.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class MapEntryHolder {
    public static final Map.Entry DEFAULT_ENTRY = new AbstractMap.SimpleImmutableEntry("", "");
}
