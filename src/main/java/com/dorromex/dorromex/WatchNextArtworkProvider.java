/*
 * Serves cached Watch Next artwork files read-only through a ContentProvider. openFile accepts
 * only mode "r" and a last path segment of 64 lowercase hex characters followed by ".image". It
 * then opens that name inside the watch_next_artwork folder of the cache directory. The pattern
 * admits no slash or dot-dot, so a request cannot name a file outside that folder. Insert, update,
 * delete and query change nothing and return 0 or null.
 */
package com.dorromex.dorromex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.FileUtils;
import unnamed.RegexTokenizer;

public final class WatchNextArtworkProvider extends ContentProvider {
    public static final RegexTokenizer artworkNamePattern = new RegexTokenizer("^[a-f0-9]{64}\\.image$");

    public WatchNextArtworkProvider() {
        super();
    }

    @Override
    public int delete(Uri uri, String string, String[] stringArray) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the wildcard image type, since the file names carry no format.
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Any mode other than exactly "r", such as "rw" or "w", is refused with SecurityException.
        if (!mode.equals("r")) {
            throw new SecurityException("Watch Next artwork is read-only");
        } else {
            // A URI without path segments gives null, so no file is opened.
            String name = uri.getLastPathSegment();
            if (name == null) {
                return null;
            } else if (!artworkNamePattern.matches(name)) {
                throw new SecurityException("Invalid artwork path");
            } else {
                Context context = this.getContext();
                if (context == null) {
                    return null;
                } else {
                    File cacheDir = context.getCacheDir();
                    File imageFile = FileUtils.resolve(FileUtils.resolve(cacheDir, "watch_next_artwork"), name);
                    // A missing file, or a directory with that name, yields null rather than
                    // FileNotFoundException.
                    if (imageFile.isFile()) {
                        // MODE_READ_ONLY
                        ParcelFileDescriptor open = ParcelFileDescriptor.open(imageFile, 268435456);
                        return open;
                    }

                    return null;
                }
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] stringArray, String string, String[] stringArray1, String string1) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String string, String[] stringArray) {
        return 0;
    }
}
