// Stands in for the Flutter embedding's method codec: encodes method calls (b), success replies (d)
// and error replies (g), and decodes them back; a decoded error reply is thrown as EnvelopeError.
package unnamed;

import java.nio.ByteBuffer;

public interface om1 {
    ByteBuffer b(em1 call);

    ByteBuffer d(Object result);

    ByteBuffer g(String code, String message, Object details);

    em1 decodeMethodCall(ByteBuffer message);

    Object decodeEnvelope(ByteBuffer envelope);

    final class EnvelopeError extends RuntimeException {
        public final String code;
        public final Object details;

        public EnvelopeError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
