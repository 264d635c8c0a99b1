// Stand-in for the I/O library's path conversion (library internal): a path is kept as a File.
package unnamed;

import java.io.File;

public final class PathFactory {
    public static File fromFile(File file) {
        return file;
    }
}
