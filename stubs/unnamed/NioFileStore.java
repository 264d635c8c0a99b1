// Stands in for the file-system library's system file system where java.nio.file is present: a move
// is atomic and replaces the target.
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class NioFileStore extends JvmFileStore {
    @Override
    public void move(FilePath source, FilePath target) {
        try {
            Files.move(source.file.toPath(), target.file.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
}
