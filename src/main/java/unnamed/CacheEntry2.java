/*
 * Stores the timing, HTTPS flag and header list of a cached response and moves them to and from a
 * line-based text form. The constructor taking a TextSource reads exactly what writeTo writes, in
 * the same order: sent time, received time, HTTPS flag, header count, then one "name: value" line
 * per header. Both constructors also set up two lazy values through CacheEntryInitializer with
 * indices 0 and 1.
 */
package unnamed;

import android.graphics.Bitmap;

public final class CacheEntry2 {
    public final ReadableValue lazyFirst;
    public final ReadableValue lazySecond;
    public final long receivedResponseAtMillis;
    public final long sentRequestAtMillis;
    public final boolean isHttps;
    public final HeaderList varyHeaders;

    /**
     * Reads each field as one line. For example, the input "1000\n1250\n1\n1\nVary: Accept\n"
     * gives sent 1000, received 1250, HTTPS true and one header. A line that fails to parse as a
     * number throws NumberFormatException from Long.parseLong or Integer.parseInt.
     */
    public CacheEntry2(TextSource reader) {
        this.lazyFirst = LazyValues.create(new CacheEntryInitializer(this, 0));
        this.lazySecond = LazyValues.create(new CacheEntryInitializer(this, 1));
        this.sentRequestAtMillis = Long.parseLong(reader.readLine(Long.MAX_VALUE));
        this.receivedResponseAtMillis = Long.parseLong(reader.readLine(Long.MAX_VALUE));
        // Any positive number counts as HTTPS, so "2" reads as true just as "1" does, while "0" or
        // a negative number reads as false.
        this.isHttps = Integer.parseInt(reader.readLine(Long.MAX_VALUE)) > 0;
        int parseInt = Integer.parseInt(reader.readLine(Long.MAX_VALUE));
        HeaderListBuilder headersBuilder = new HeaderListBuilder();
        for (int i = 0; i < parseInt; i++) {
            String line = reader.readLine(Long.MAX_VALUE);
            Bitmap.Config[] array = CacheUtils.bitmapConfigs;
            // A header line with no colon goes to Checks.fail. The name before the colon is
            // trimmed, but the value keeps everything after the colon, so the space that writeTo
            // puts after it is passed to headersBuilder.add.
            final int colon = StringExtras.indexOfChar(line, ':', 0, 6);
            if (colon != -1) {
                final String substring = line.substring(0, colon);
                final String name = StringExtras.trim(substring).toString();
                String value = line.substring(colon + 1);
                headersBuilder.add(name, value);
            } else {
                Checks.fail("Unexpected header: ".concat(line));
                throw null;
            }
        }
        this.varyHeaders = headersBuilder.build();
    }

    /**
     * Builds the entry from a live response and takes its header list as it stands, without
     * copying it. The response counts as HTTPS when it has a handshake.
     */
    public CacheEntry2(final NetworkResponse httpResponsePropagated) {
        this.lazyFirst = LazyValues.create(new CacheEntryInitializer(this, 0));
        this.lazySecond = LazyValues.create(new CacheEntryInitializer(this, 1));
        this.sentRequestAtMillis = httpResponsePropagated.sentAtMillis;
        this.receivedResponseAtMillis = httpResponsePropagated.receivedAtMillis;
        this.isHttps = (httpResponsePropagated.handshake != null);
        this.varyHeaders = httpResponsePropagated.headers;
    }

    /**
     * Ends every value with byte 10, a newline, so that readLine in the reading constructor gets
     * one value per line. The header count is written before the headers because the reader needs
     * it to know how many lines to read.
     */
    public final void writeTo(final TextSink bufferedSink) {
        bufferedSink.writeDecimal(this.sentRequestAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimal(this.receivedResponseAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimal(this.isHttps ? 1L : 0L);
        bufferedSink.writeByte(10);
        final HeaderList headers = this.varyHeaders;
        bufferedSink.writeDecimal(headers.size());
        bufferedSink.writeByte(10);
        for (int size = headers.size(), i = 0; i < size; ++i) {
            bufferedSink.writeText(headers.name(i));
            bufferedSink.writeText(": ");
            bufferedSink.writeText(headers.value(i));
            bufferedSink.writeByte(10);
        }
    }
}
