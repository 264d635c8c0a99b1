/*
 * A closeable database that turns a raw query string into a ResultCursor.
 */
package unnamed;

public interface StatementDatabase extends AutoCloseable {

    ResultCursor prepareStatement(String rawQuery);

}
