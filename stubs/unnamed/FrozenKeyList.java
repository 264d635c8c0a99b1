// Stands in for the media library's immutable key list of an immutable map.
package unnamed;

public final class FrozenKeyList extends FrozenList {
    public final Object[] keys;

    public FrozenKeyList(Object[] keys) {
        this.keys = keys;
    }

    @Override
    public final Object get(int index) {
        return this.keys[index];
    }

    @Override
    public final int size() {
        return this.keys.length;
    }

    public final int copyIntoArray(int offset, Object[] target) {
        System.arraycopy(this.keys, 0, target, offset, this.keys.length);
        return offset + this.keys.length;
    }
}
