// Stands in for the media engine's source of bytes: opened for one DataSpec, read, then closed.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface DataSource {

    void addTransferListener(TransferListener listener);

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws IOException;
}
