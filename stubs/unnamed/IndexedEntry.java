// Stands in for kotlin-stdlib's map-builder entry: a view of one slot of an ItemList, reading and
// writing the builder's arrays.
package unnamed;

public final class IndexedEntry extends MapEntryBase {
    public final ItemList list;
    public final int index;

    public IndexedEntry(ItemList list, int index) {
        super(0);
        this.list = list;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.list.keys[this.index];
    }

    @Override
    public Object getValue() {
        return this.list.values[this.index];
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.list.values[this.index];
        this.list.values[this.index] = value;
        return old;
    }
}
