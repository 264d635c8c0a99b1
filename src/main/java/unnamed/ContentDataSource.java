/*
 * Streams bytes from an Android content or file URI for the media data-source contract. open()
 * normalizes the URI, opens an AssetFileDescriptor, skips to the requested position and works out
 * how many bytes remain. read() then hands out bytes until that count reaches zero or the stream
 * ends. close() releases the stream and descriptor. The opened flag ties open() to close() so that
 * transferEnded follows only a successful transferStarted. IO failures are rethrown as
 * ContentDataSourceException carrying a numeric code.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class ContentDataSource extends AbstractDataSource {
    public final ContentResolver contentResolver;

    public Uri uri;
    public AssetFileDescriptor assetFileDescriptor;
    public FileInputStream inputStream;
    /**
     * A value of -1 means the remaining length is unknown. A value of 0 makes read() report end of
     * input. Any other value counts down as read() consumes bytes.
     */
    public long bytesRemaining;
    /**
     * Set only at the end of a successful open(), so close() calls transferEnded at most once per
     * open.
     */
    public boolean opened;

    public ContentDataSource(Context context) {
        super(false);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws ContentDataSourceException {
        this.uri = null;
        try {
            // The nested finally blocks close the descriptor and clear both fields even when
            // closing the stream throws. An IOException from either close is rethrown, wrapped
            // with code 2000, after this cleanup.
            try {
                FileInputStream fileInputStream = this.inputStream;
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } finally {
                this.inputStream = null;
                try {
                    AssetFileDescriptor assetFileDescriptor = this.assetFileDescriptor;
                    if (assetFileDescriptor != null) {
                        assetFileDescriptor.close();
                    }
                } finally {
                    this.assetFileDescriptor = null;
                    if (this.opened) {
                        this.opened = false;
                        transferEnded();
                    }
                }
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e, 2000);
        }
    }

    @Override
    public final long open(DataSourceRequest dataSpec) throws ContentDataSourceException {

        try {
            Uri sourceUri = dataSpec.uri;
            long requestedLength = dataSpec.length;
            long position = dataSpec.position;
            Uri normalizedUri = sourceUri.normalizeScheme();
            // The URI is stored before opening is attempted, so getUri() reports it during open
            // and until close() clears it.
            this.uri = normalizedUri;
            transferInitializing();
            boolean isContentScheme = Objects.equals(normalizedUri.getScheme(), "content");
            ContentResolver contentResolver = this.contentResolver;

            try {
                AssetFileDescriptor descriptor;
                // For content URIs the request accepts any MIME type and sets the platform extra
                // that asks the provider for the original media format. Other schemes are opened
                // read-only with "r".
                if (isContentScheme) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
                    descriptor = contentResolver.openTypedAssetFileDescriptor(normalizedUri, "*/*", bundle);
                } else {
                    descriptor = contentResolver.openAssetFileDescriptor(normalizedUri, "r");
                }
                // The descriptor is stored before the null check so that close() can release it if
                // any later step of open fails.
                this.assetFileDescriptor = descriptor;
                if (descriptor == null) {
                    throw new IOException("Could not open file descriptor for: " + normalizedUri);
                }
                // A length of -1 means the provider reported no length.
                long length = descriptor.getLength();
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                this.inputStream = fileInputStream;
                if (length != -1 && position > length) {
                    throw new ContentDataSourceException(null, 2008);
                }
                long startOffset = descriptor.getStartOffset();
                // skip counts from the start of the underlying file, so the asset's start offset
                // is added and then subtracted. For example, startOffset 1000 and position 500
                // skip 1500 bytes and leave skipped at 500. A shorter skip means the position lies
                // past the data.
                long skipped = fileInputStream.skip(startOffset + position) - startOffset;
                if (skipped != position) {
                    throw new ContentDataSourceException(null, 2008);
                }
                if (length == -1) {
                    FileChannel channel = fileInputStream.getChannel();
                    long channelSize = channel.size();
                    // With no reported length, the channel size is used instead; a size of 0 is
                    // treated as unknown and leaves bytesRemaining at -1.
                    if (channelSize == 0) {
                        this.bytesRemaining = -1L;
                    } else {
                        long remaining = channelSize - channel.position();
                        this.bytesRemaining = remaining;
                        if (remaining < 0) {
                            throw new ContentDataSourceException(null, 2008);
                        }
                    }
                } else {
                    // For example, a length of 4000 with 500 bytes skipped leaves 3500.
                    long remaining = length - skipped;
                    this.bytesRemaining = remaining;
                    if (remaining < 0) {
                        throw new ContentDataSourceException(null, 2008);
                    }
                }
                // A requested length caps the remaining count: 3500 left and 1000 requested gives
                // 1000. When the remaining count is unknown, the requested length is used as is.
                if (requestedLength != -1) {
                    long bytesRemaining = this.bytesRemaining;
                    if (bytesRemaining != -1) {
                        requestedLength = Math.min(bytesRemaining, requestedLength);
                    }
                    this.bytesRemaining = requestedLength;
                }
                this.opened = true;
                transferStarted(dataSpec);
                long specLength = dataSpec.length;
                // Returns the requested length when one was given, otherwise the computed
                // remaining count, which may be -1.
                return specLength != -1 ? specLength : this.bytesRemaining;
            } catch (ContentDataSourceException e) {
                throw e;
            } catch (IOException e) {
                // A FileNotFoundException is wrapped with code 2005, and any other IOException
                // with 2000.
                throw new ContentDataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
            }
        } catch (ContentDataSourceException e2) {
            throw e2;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
        // A zero-length read returns 0 before the end-of-data check.
        if (readLength == 0) {
            return 0;
        }
        long bytesRemaining = this.bytesRemaining;
        if (bytesRemaining == 0) {
            return -1;
        }
        try {
            // When the remaining count is unknown, up to readLength bytes are read; otherwise the
            // smaller of the two, which fits an int because readLength does.
            int bytesToRead = (int) (bytesRemaining == -1 ? readLength : Math.min(bytesRemaining, readLength));
            String label = MediaUtil.label;
            int bytesRead = this.inputStream.read(buffer, offset, bytesToRead);
            if (bytesRead == -1) {
                return -1;
            }
            long remaining = this.bytesRemaining;
            // Only a known count is decremented; -1 stays unknown.
            if (remaining != -1) {
                this.bytesRemaining = remaining - bytesRead;
            }
            bytesTransferred(bytesRead);
            return bytesRead;
        } catch (IOException e) {
            throw new ContentDataSourceException(e, 2000);
        }
    }
}
