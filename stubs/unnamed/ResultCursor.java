// Stands in for the work database's prepared statement: values are bound by 1-based index, step()
// runs it (true while a row is available) and columns are read by index.
package unnamed;

public interface ResultCursor extends AutoCloseable {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    boolean step();

    long getLong(int index);

    int getColumnCount();

    String getColumnName(int index);

    @Override
    void close();
}
