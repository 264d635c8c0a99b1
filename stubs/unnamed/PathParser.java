// Stands in for the file-system library's Path.Companion.get: a path from its text.
package unnamed;

import java.io.File;

public final class PathParser {
    public static FilePath parse(String path) {
        return new FilePath(new File(path));
    }
}
