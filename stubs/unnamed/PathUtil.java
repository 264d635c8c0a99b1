// Stands in for the I/O library's path constants: the separator of this platform's directories.
package unnamed;

import java.io.File;

public final class PathUtil {
    public static final String DIRECTORY_SEPARATOR = File.separator;
}
