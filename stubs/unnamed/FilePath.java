// Stands in for the file-system library's Path: a file path, compared by its text.
package unnamed;

import java.io.File;

public final class FilePath {
    public final File file;

    public FilePath(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FilePath && this.file.equals(((FilePath) other).file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return this.file.getPath();
    }
}
