// Stands in for the file-system library's file metadata.
package unnamed;

public final class FileInfo {
    public final boolean isRegularFile;
    public final boolean isDirectory;
    /**
     * Never absent here, while the library gives null when the size is unknown.
     */
    public final long size;
    public final long lastModifiedAtMillis;

    public FileInfo(boolean isRegularFile, boolean isDirectory, long size, long lastModifiedAtMillis) {
        this.isRegularFile = isRegularFile;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
    }
}
