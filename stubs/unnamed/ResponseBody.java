// Stand-in for the HTTP library's response body: the stream of one HTTP response, read once
// through a buffered source. Closing it releases the connection.
package unnamed;

import java.io.Closeable;
import java.io.InputStream;

public class ResponseBody implements Closeable, ResponseContent, HttpResponseBody, t01, NetworkBody {
    public final String contentType;
    public final long contentLength;
    public final InputStream stream;
    public zj source;

    public ResponseBody() {
        this(null, -1L, InputStream.nullInputStream());
    }

    public ResponseBody(String contentType, long contentLength, InputStream stream) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.stream = stream;
    }

    public long contentLength() {
        return this.contentLength;
    }

    /** The parsed content type; null when there is none or it can't be parsed. */
    public MediaType contentType() {
        try {
            return this.contentType == null ? null : i00.v(this.contentType);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public zj source() {
        if (this.source == null) {
            this.source = new zj(this.stream);
        }
        return this.source;
    }

    @Override
    public final zj o() {
        return source();
    }

    @Override
    public final byte[] bytes() {
        try {
            return source().readAll();
        } finally {
            close();
        }
    }

    @Override
    public final String string() {
        try {
            return source().readUtf8();
        } finally {
            close();
        }
    }

    @Override
    public final String readText() {
        return string();
    }

    @Override
    public final String r() {
        return string();
    }

    @Override
    public final String text() {
        return string();
    }

    @Override
    public void close() {
        source().close();
    }
}
