/*
 * Abstract file-system layer: subclasses supply raw operations such as sinks, moves, listing and
 * metadata, and the final helpers build existence checks and required metadata on top of
 * metadataOrNull and delete. At class load, SYSTEM becomes the NIO-backed store when
 * java.nio.file.Files exists and the basic JVM store otherwise. The temp directory path is also
 * parsed, and a class-loader store is built, but neither result is kept.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public abstract class FileStore {
    public static final JvmFileStore SYSTEM;

    static {
        JvmFileStore system;
        try {
            Class.forName("java.nio.file.Files");
            system = new NioFileStore();
        } catch (ClassNotFoundException e) {
            system = new JvmFileStore();
        }
        SYSTEM = system;
        String tempDir = System.getProperty("java.io.tmpdir");
        PathParser.parse(tempDir);
        new ClassLoaderFileStore(Objects.requireNonNull(ClassLoaderFileStore.class.getClassLoader()));
    }

    public abstract ByteSink appendingSink(FilePath path);

    public abstract void move(FilePath source, FilePath target);

    public abstract void createDirectory(FilePath path);

    public abstract void delete(FilePath path);

    public abstract List list(FilePath path);

    public abstract FileInfo metadataOrNull(FilePath path);

    public abstract ChannelHandle openChannel(FilePath path);

    public abstract ByteSink openSink(FilePath path);

    public abstract SourceReader openReader(FilePath path);

    public final void remove(FilePath path) {
        // getClass() fails at once on a null path, before any subclass code runs.
        path.getClass();
        delete(path);
    }

    public final boolean exists(FilePath path) {
        path.getClass();
        return metadataOrNull(path) != null;
    }

    public final FileInfo metadata(FilePath path) {
        path.getClass();
        FileInfo metadataOrNull = metadataOrNull(path);
        if (metadataOrNull != null) {
            return metadataOrNull;
        }
        // The return null is reached only if Errors.fail returns normally.
        Errors.fail(path, "no such file: ");
        return null;
    }
}
