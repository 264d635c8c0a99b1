// Stands in for the file-system library's FileHandle: random access to a file's bytes.
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ChannelHandle implements AutoCloseable {
    public final RandomAccessFile file;

    public ChannelHandle(RandomAccessFile file) {
        this.file = file;
    }

    @Override
    public final void close() throws IOException {
        this.file.close();
    }
}
