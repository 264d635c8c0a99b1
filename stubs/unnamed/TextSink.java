// Stands in for the I/O library's buffered sink as a cache entry writes it: decimals, bytes and
// UTF-8 text to a stream. I/O errors come out unchecked, as the callers declare none.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class TextSink {
    public final OutputStream out;

    public TextSink(OutputStream out) {
        this.out = out;
    }

    public TextSink writeDecimal(long value) {
        return writeText(Long.toString(value));
    }

    public TextSink writeByte(int b) {
        try {
            this.out.write(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public TextSink writeText(String text) {
        try {
            this.out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}
