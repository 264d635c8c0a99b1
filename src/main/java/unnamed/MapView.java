/*
 * Set view over a HashStorage that shows either its entries (kind 0) or its keys (any other kind).
 * Each operation first asks the storage for a delegate Map. When one exists, the call is forwarded
 * to that map's entrySet or keySet; otherwise the view works directly on the storage's own table,
 * hash, key and value arrays. Because clear and remove act on the storage itself, changes made
 * through the view change the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {
    /**
     * 0 selects the entry view; any other value selects the key view.
     */
    public final int kind;
    public final HashStorage map;

    public MapView(HashStorage hashStorage, int i) {
        this.kind = i;
        this.map = hashStorage;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Both kinds clear the whole storage, since a set view cannot be emptied without emptying
        // the map.
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                HashStorage hashStorage = this.map;
                Map delegate = hashStorage.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                // Without a delegate, an object counts as contained only if it is a Map.Entry
                // whose key is found and whose value equals, by WindowInsetsBase.equal, the value
                // stored at that same index.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int indexOf = hashStorage.indexOf(entry.getKey());
                    if (indexOf != -1 && WindowInsetsBase.equal(hashStorage.valueArray()[indexOf], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                // In the key view, membership is the same as the map containing the key.
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                HashStorage hashStorage = this.map;
                Map delegate = hashStorage.delegate();
                // StorageIterator is given 1 for the entry view here and 0 for the key view below.
                return delegate != null ? delegate.entrySet().iterator() : new StorageIterator(hashStorage, 1);
            default:
                HashStorage hashStorage2 = this.map;
                Map delegate2 = hashStorage2.delegate();
                return delegate2 != null ? delegate2.keySet().iterator() : new StorageIterator(hashStorage2, 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                HashStorage hashStorage = this.map;
                Map delegate = hashStorage.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                boolean z = false;
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // Unallocated storage holds nothing, so the method returns false without a lookup.
                if (!hashStorage.isUnallocated()) {
                    int hash = hashStorage.hash();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Object obj2 = hashStorage.table;
                    Objects.requireNonNull(obj2);
                    // The key, the value, the hash and the storage arrays are all passed to the
                    // lookup; -1 means no match was found.
                    int findKeyIndex = MediaUtil.findKeyIndex(key, value, hash, obj2, hashStorage.hashes(), hashStorage.keys(), hashStorage.valueArray());
                    if (findKeyIndex != -1) {
                        // The entry count and modCount change only when a match was actually
                        // removed.
                        hashStorage.removeEntry(findKeyIndex, hash);
                        hashStorage.entryCount--;
                        hashStorage.modCount += 32;
                        z = true;
                    }
                }
                return z;
            default:
                HashStorage hashStorage2 = this.map;
                Map delegate2 = hashStorage2.delegate();
                if (delegate2 != null) {
                    return delegate2.keySet().remove(obj);
                }
                // Returns true when findEntry found the key, that is, when its result is anything
                // other than NOT_FOUND.
                return hashStorage2.findEntry(obj) != HashStorage.NOT_FOUND;
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        // Both views report the storage's size, because each entry has exactly one key.
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
