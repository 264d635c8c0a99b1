// Stands in for the media engine's error of reading a content:// URI.
package unnamed;

public final class ContentDataSourceException extends DataSourceException {

    public ContentDataSourceException(Throwable cause, int reason) {
        super(cause, reason);
    }
}
