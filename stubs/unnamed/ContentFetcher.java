// Stands in for the image loader's fetcher of a content:// URI: fetch opens the URI's stream
// through the content resolver of the request's context.
package unnamed;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ContentFetcher implements SourceFetcher {
    public final Uri uri;
    public final FetchOptions options;

    public ContentFetcher(Uri uri, FetchOptions options) {
        this.uri = uri;
        this.options = options;
    }

    public final InputStream fetch() throws FileNotFoundException {
        InputStream stream = this.options.context.getContentResolver().openInputStream(this.uri);
        if (stream == null) {
            throw new FileNotFoundException("Unable to open '" + this.uri + "'.");
        }
        return stream;
    }
}
