// Stands in for androidx arch's SafeIterableMap: entries linked in insertion order.
package unnamed;

public final class LinkedEntryMap {
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;

    public final LinkedEntry entryFor(Object key) {
        for (LinkedEntry entry = this.head; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return entry;
            }
        }
        return null;
    }
}
