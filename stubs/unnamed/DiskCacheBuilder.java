// Stand-in for the image loader's disk-cache builder (library internal). The size is a share of the
// directory's volume when maxSizePercent is above 0, else maxSizeBytes.
package unnamed;

import java.io.File;

public final class DiskCacheBuilder {
    public Object directory;
    public double maxSizePercent = 0.02;
    public long maxSizeBytes = 250L * 1024 * 1024;

    public final DiskCache build() {
        File dir = this.directory instanceof File ? (File) this.directory : new File(String.valueOf(this.directory));
        long maxSize = this.maxSizeBytes;
        if (this.maxSizePercent > 0.0) {
            maxSize = (long) (this.maxSizePercent * dir.getTotalSpace());
        }
        return new DiskCache(dir, maxSize);
    }
}
