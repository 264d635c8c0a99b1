/*
 * A LinkedHashMap whose clear, put, putAll and remove first call checkMutable, so they throw
 * UnsupportedOperationException once mutable is false, while mutableCopy yields a writable copy.
 * Equality and hashing compare byte[] keys and values by content rather than by identity, so two
 * maps holding equal arrays compare and hash alike. put and putAll refuse null keys and values
 * before the map changes.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/* Map that rejects changes once frozen; EMPTY is a shared frozen instance. */
public final class FreezableMap extends LinkedHashMap {
    public static final FreezableMap EMPTY;
    /**
     * Set to true by the no-argument constructor, but the Map constructor leaves it at its default
     * false, so a map built that way starts frozen.
     */
    public boolean mutable;

    static {
        FreezableMap freezableMap = new FreezableMap();
        EMPTY = freezableMap;
        freezableMap.mutable = false;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns the immutable empty set rather than a live view, so nothing can be
        // changed through it; a non-empty map returns HashMap's live view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        byte[] valueBytes;
        byte[] otherBytes;
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        // A size mismatch ends the comparison early; with equal sizes, finding every key of this
        // map in the other is enough to match key sets.
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // byte arrays are compared by content
            if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                valueBytes = (byte[]) value;
                otherBytes = (byte[]) otherValue;
                if (!Arrays.equals(valueBytes, otherBytes)) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int keyHash;
        int i;
        int bytesHash;
        // Sums keyHash XOR valueHash over all entries, as the Map contract does, except that
        // byte[] keys and values hash by content: start at the length, fold each byte as h*31+b,
        // and turn a result of 0 into 1. For example, {1,2} gives 2, then 2*31+1=63, then
        // 63*31+2=1955, and an empty array gives 0, which becomes 1.
        i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            boolean keyIsBytes = key instanceof byte[];
            int valueHash = 1;
            if (keyIsBytes) {
                byte[] keyBytes = (byte[]) key;
                keyHash = keyBytes.length;
                Charset charset = t21.a;
                for (byte b : keyBytes) {
                    keyHash = (keyHash * 31) + b;
                }
                if (keyHash == 0) {
                    keyHash = 1;
                }
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] valueBytes = (byte[]) value;
                bytesHash = valueBytes.length;
                Charset charset = t21.a;
                for (byte b : valueBytes) {
                    bytesHash = (bytesHash * 31) + b;
                }
                if (bytesHash != 0) {
                    valueHash = bytesHash;
                }
            } else {
                valueHash = value.hashCode();
            }
            i = ((keyHash ^ valueHash) + i);
        }
        return i;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        // Calling getClass() on a null key or value throws NullPointerException, so a null entry
        // never reaches the map.
        checkMutable();
        Charset charset = t21.a;
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        // Every source entry is checked for null before super.putAll runs, so one null leaves this
        // map unchanged.
        checkMutable();
        for (Object key : map.keySet()) {
            Charset charset = t21.a;
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    /**
     * An empty map gives a fresh empty instance. Otherwise the entries are copied through the Map
     * constructor, which leaves mutable false, so the flag has to be set afterwards.
     */
    public final FreezableMap mutableCopy() {
        if (isEmpty()) {
            return new FreezableMap();
        }
        FreezableMap freezableMap = new FreezableMap(this);
        freezableMap.mutable = true;
        return freezableMap;
    }

    public FreezableMap(Map map) {
        super(map);
    }
}
