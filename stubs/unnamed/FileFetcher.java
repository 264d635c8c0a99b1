// Stands in for the image loader's file fetcher: fetch() opens the file for reading.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileFetcher implements SourceFetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    public final InputStream fetch() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
