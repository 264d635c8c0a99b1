// Stands in for the Kotlin file helpers that the app was built with; hands on to kotlin-stdlib.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtils {
    private FileUtils() {
    }

    public static File resolve(File base, String relative) {
        return FilesKt.resolve(base, relative);
    }

    public static String extension(File file) {
        return FilesKt.getExtension(file);
    }
}
