// Stands in for the Room library's blocking database access under its short name: F runs block on
// database, inside a transaction when inTransaction is set, and returns what block gives.
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

public final class ft1 {
    public static Object F(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        if (!inTransaction) {
            return block.invoke(database);
        }
        database.beginTransaction();
        try {
            Object result = block.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
