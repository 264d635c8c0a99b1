package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * An IOException that is specific to file operations.
 */
public class FileOperationException extends IOException {
    public FileOperationException(File src, File dst, String msg) {
        // Produces "src -> dst: msg", or "src: msg" when dst is null; src must not be null.
        super(src.toString() + (dst == null ? "" : (" -> " + dst)) + ": ".concat(msg));
    }
}
