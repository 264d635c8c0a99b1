// Stand-in for the image loader's disk cache (library internal): the directory and its size limit.
package unnamed;

import java.io.File;

public final class DiskCache {
    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        directory.mkdirs();
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
