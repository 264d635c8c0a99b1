/*
 * Forwards writes of byteCount bytes from a pj source to the wrapped sink q, and passes flush and
 * close to wp0. All three operations share the failed flag and the onError callback. Only L reads
 * the flag, and it does so before touching the sink.
 */
package unnamed;

import java.io.IOException;

// Reports I/O errors to onError instead of throwing; after a failure further writes are discarded.
public final class SafeForwardingSink extends wp0 {
    public boolean failed;
    public final IndexedFunction onError;

    public SafeForwardingSink(mo2 sink, IndexedFunction onError) {
        super(sink);
        this.onError = onError;
    }

    @Override
    public final void L(long byteCount, pj source) {
        // After a failure the bytes are still skipped in source, so the caller's buffer advances
        // as though they had been written.
        if (this.failed) {
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw new IOException();
            }
            q.L(byteCount, source);
        } catch (IOException e) {
            // The flag is set before onError runs, so a write made from inside the callback is
            // already discarded.
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw new IOException();
            }
            super.flush();
        } catch (IOException e) {
            // Sets the same flag as L, so later writes are skipped.
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw new IOException();
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
