// Stands in for the protobuf runtime's map-field storage: a linked map that a message freezes; a
// frozen one refuses writes and is copied before a change.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FieldMap extends LinkedHashMap {
    public static final FieldMap EMPTY = new FieldMap();
    public boolean mutable = true;

    static {
        EMPTY.makeImmutable();
    }

    public FieldMap() {
    }

    public FieldMap(Map entries) {
        super(entries);
    }

    public final FieldMap mutableCopy() {
        return new FieldMap(this);
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    private void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map entries) {
        ensureMutable();
        super.putAll(entries);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }
}
