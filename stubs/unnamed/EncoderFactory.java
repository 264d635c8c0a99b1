// Stands in for the protobuf library's UTF-8 processor that Utf8Utils picks: kind 1 where unsafe
// memory access is allowed, 0 otherwise. Both encode with the JDK's UTF-8 charset.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class EncoderFactory extends Utf8Processor {
    public final int kind;

    public EncoderFactory(int kind) {
        this.kind = kind;
    }

    public final byte[] encode(CharSequence text) {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}
