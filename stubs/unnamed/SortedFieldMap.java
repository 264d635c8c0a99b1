// Stands in for the protobuf runtime's small sorted map of extension fields: an array part of sorted
// entries and overflow maps; made read-only once the message is frozen.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class SortedFieldMap {
    public final List<Map.Entry> entries = new ArrayList<>();
    public Map fields = new TreeMap();
    public Map overflow = new TreeMap();
    public boolean isImmutable;

    public static SortedFieldMap empty() {
        return new SortedFieldMap();
    }

    public final Map.Entry entryAt(int index) {
        return this.entries.get(index);
    }

    public final Iterable overflowEntries() {
        return this.overflow.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedFieldMap)) {
            return false;
        }
        SortedFieldMap other = (SortedFieldMap) obj;
        return this.entries.equals(other.entries) && this.overflow.equals(other.overflow);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.entries, this.overflow);
    }
}
