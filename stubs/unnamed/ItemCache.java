// Stand-in for the work library's entity insertion adapter for unique work names (kind 3): writes
// one WorkName row (name and work spec id) through the given connection.
package unnamed;

public final class ItemCache {
    public final int kind;

    public ItemCache(int kind) {
        this.kind = kind;
    }

    public final void handle(Value database, ServiceEHandler entity) {
        ResultCursor statement = database.prepareStatement("INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)");
        try {
            statement.bindString(1, entity.name);
            statement.bindString(2, entity.workSpecId);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
