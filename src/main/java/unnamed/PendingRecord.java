/*
 * Immutable record tying a codec adapter to its owner and an integer slot index.
 */
package unnamed;

public final class PendingRecord {
    public final CodecAdapter item;
    public final Owner owner;
    public final int slot;

    public PendingRecord(Owner owner, CodecAdapter codecAdapter, int i, long j) {
        this.owner = owner;
        this.item = codecAdapter;
        this.slot = i;
    }
}
