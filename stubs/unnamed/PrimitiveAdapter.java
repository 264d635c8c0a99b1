// Stands in for the encoders library's fallback object encoder (kind 0): a type with no registered
// encoder can't be written, so encoding it fails.
package unnamed;

import java.io.IOException;

public final class PrimitiveAdapter implements ObjectEncoder {
    public final int kind;

    public PrimitiveAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        throw new IOException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
