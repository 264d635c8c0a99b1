// Stand-in for the SQLite driver (library internal), handing on to Android's SQLiteDatabase.
// ":memory:" opens an in-memory database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseFactory {
    public final SQLiteDatabase open(String name) {
        if (":memory:".equals(name)) {
            return SQLiteDatabase.create(null);
        }
        return SQLiteDatabase.openOrCreateDatabase(name, null);
    }
}
