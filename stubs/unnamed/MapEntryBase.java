package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the collections library's map-entry base: equality, hash and text from getKey() and
 * getValue(), as Map.Entry describes them; setValue is refused unless a subclass allows it.
 */
public abstract class MapEntryBase implements Map.Entry {
    public final int kind;

    public MapEntryBase(int kind) {
        this.kind = kind;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
