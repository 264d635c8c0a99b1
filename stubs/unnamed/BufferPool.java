// Stands in for the work library's entity insertion adapters merged into one class; kind 4 writes a
// work progress row (work spec id and its serialized progress data).
package unnamed;

public final class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }

    public final String createQuery() {
        switch (this.kind) {
            case 4:
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            default:
                throw new UnknownStateException();
        }
    }

    public final void handle(Value database, IdAndSource entity) {
        ResultCursor statement = database.prepareStatement(createQuery());
        try {
            statement.bindString(1, entity.id);
            Object progress = entity.source;
            statement.bindBlob(2, Objects2.toByteArray((OutputData) progress));
            statement.step();
        } finally {
            statement.close();
        }
    }
}
