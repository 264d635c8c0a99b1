// Stand-in for the I/O library's path constants (library internal).
package unnamed;

import java.io.File;

public final class PathConstants {
    public static final String SEPARATOR = File.separator;
}
