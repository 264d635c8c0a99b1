/*
 * Read-only key view over a FrozenMap. Membership is asked of the map and size is read from the
 * map's size field. Iteration, list view and array copying all go through the backing key list,
 * starting at index 0.
 */
package unnamed;

public final class FrozenMapKeys extends FrozenCollection
{

    public FrozenMapKeys(FrozenMap map, FrozenKeyList list)
    {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] target)
    {
        return list.copyIntoArray(offset, target);
    }

    @Override
    public final boolean contains(Object key)
    {
        // A key counts as present only when map.get returns non-null, so a key whose lookup yields
        // null reads as absent.
        return map.get(key) != null;
    }

    @Override
    public final boolean isPartialView()
    {
        return true;
    }

    @Override
    public final int size()
    {
        return map.size;
    }

    @Override
    public final FrozenListIterator listIterator() {
        return list.listIterator(0);
    }

    @Override
    public final FrozenList asList() {
        return list;
    }

    public final transient FrozenKeyList list;
    public final transient FrozenMap map;
}
