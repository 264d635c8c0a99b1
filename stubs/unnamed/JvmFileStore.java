// Stands in for the file-system library's system file system, over java.io.File. Like the library, it
// throws IOException (FileNotFoundException for a missing file) without declaring it.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JvmFileStore extends FileStore {
    @Override
    public ByteSink appendingSink(FilePath path) {
        try {
            return new ByteSink(new FileOutputStream(path.file, true));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void move(FilePath source, FilePath target) {
        if (!source.file.renameTo(target.file)) {
            throw sneakyThrow(new IOException("failed to move " + source + " to " + target));
        }
    }

    @Override
    public void createDirectory(FilePath path) {
        // The library's createDirectory returns quietly by default when the directory already
        // exists. This stub always throws there, with the "already exists." message that the
        // library gives only when mustCreate is set.
        if (!path.file.mkdir()) {
            throw sneakyThrow(new IOException(path.file.isDirectory() ? path + " already exists." : "failed to create directory: " + path));
        }
    }

    @Override
    public void delete(FilePath path) {
        // The library first checks for thread interruption and can demand that the file exist
        // (mustExist). This stub does neither, so deleting a missing file passes silently.
        if (!path.file.delete() && path.file.exists()) {
            throw sneakyThrow(new IOException("failed to delete " + path));
        }
    }

    @Override
    public List list(FilePath path) {
        String[] names = path.file.list();
        if (names == null) {
            throw sneakyThrow(path.file.exists() ? new IOException("failed to list " + path) : new FileNotFoundException("no such file: " + path));
        }
        Arrays.sort(names);
        List<FilePath> children = new ArrayList<>(names.length);
        for (String name : names) {
            children.add(new FilePath(new File(path.file, name)));
        }
        return children;
    }

    @Override
    public FileInfo metadataOrNull(FilePath path) {
        File file = path.file;
        if (!file.exists()) {
            return null;
        }
        return new FileInfo(file.isFile(), file.isDirectory(), file.isFile() ? file.length() : -1L, file.lastModified());
    }

    @Override
    public ChannelHandle openChannel(FilePath path) {
        try {
            return new ChannelHandle(new RandomAccessFile(path.file, "rw"));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ByteSink openSink(FilePath path) {
        try {
            return new ByteSink(new FileOutputStream(path.file, false));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public SourceReader openReader(FilePath path) {
        try {
            return new SourceReader(new FileInputStream(path.file));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
