/*
 * Holds a Cursor together with two int values fixed at construction; the constructor takes the
 * ints before the cursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorColumns {
    public final Cursor cursor;
    public final int firstColumn;
    public final int secondColumn;

    public CursorColumns(int i, int i2, Cursor cursor) {
        this.firstColumn = i;
        this.secondColumn = i2;
        this.cursor = cursor;
    }
}
