// Stands in for the media library's immutable copy of a period record (TokenRecord): its uid, the
// timeline it belongs to and its time.
package unnamed;

public final class RecordSnapshot {
    public final Object key;
    public final Object store;
    public final long timestamp;

    public RecordSnapshot(TokenRecord record) {
        this.key = record.key;
        this.store = record.store;
        this.timestamp = record.timestamp;
    }
}
