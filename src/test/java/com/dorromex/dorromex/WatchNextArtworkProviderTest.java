/*
 * Checks that the artwork provider serves files from the watch_next_artwork cache directory for
 * reading only and refuses names outside one fixed form. A file is written straight into the cache
 * and then opened through the provider with valid and invalid URIs and modes.
 */
package com.dorromex.dorromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class WatchNextArtworkProviderTest {
    /**
     * 64 lowercase hexadecimal characters plus ".image", the name form the provider accepts.
     */
    private static final String NAME = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef.image";

    private static Uri uri(String name) {
        // The file name is the only path segment after the provider's authority.
        return Uri.parse("content://com.dorromex.dorromex.watchnext/" + name);
    }

    @Test
    public void servesCachedArtworkReadOnly() throws IOException {
        WatchNextArtworkProvider provider = Robolectric.setupContentProvider(WatchNextArtworkProvider.class);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "watch_next_artwork");
        // mkdirs creates the directory if the cache lacks it; its result is ignored because it is
        // false when the directory already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, NAME))) {
            out.write(new byte[]{7, 8, 9});
        }

        try (ParcelFileDescriptor descriptor = provider.openFile(uri(NAME), "r");
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            // The first of the three bytes written comes back.
            assertEquals(7, in.read());
        }
        // Opening in a writable mode is refused with SecurityException.
        assertThrows(SecurityException.class, () -> provider.openFile(uri(NAME), "rw"));
        // An encoded ../ in the name is refused, so reads stay inside the cache directory.
        assertThrows(SecurityException.class, () -> provider.openFile(uri("..%2Fsecret.image"), "r"));
        // Uppercase hex does not match the accepted form, so it is refused rather than looked up.
        assertThrows(SecurityException.class, () -> provider.openFile(uri(NAME.toUpperCase()), "r"));
        // Replacing 0 with a keeps the name lowercase hex of the same length, so it is well formed
        // but has no file behind it, and the provider gives null instead of throwing.
        assertNull(provider.openFile(uri(NAME.replace('0', 'a')), "r"));
    }
}
