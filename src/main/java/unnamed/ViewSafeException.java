/*
 * Wraps a cause exception with an integer code and passes both straight to DataSourceException.
 */
package unnamed;

public final class ViewSafeException extends DataSourceException {

    public ViewSafeException(Exception cause, int infoString) {
        super(cause, infoString);
    }
}
