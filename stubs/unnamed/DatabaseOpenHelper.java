// Stand-in for the framework SQLite open helper (library internal): Android's SQLiteOpenHelper with
// the support callback's schema steps.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final Object dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLoss;

    public DatabaseOpenHelper(Context context, String name, Object dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLoss) {
        // Unlike the library helper, this passes no error handler, so callback.onCorruption never
        // runs.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        // A fresh wrapper per call; the library reuses one held through dbRef.
        this.callback.onConfigure(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onDowngrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        this.callback.onOpen(new FrameworkSQLiteDatabase(db));
    }
}
