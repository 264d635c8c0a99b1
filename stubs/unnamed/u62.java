// Stands in for a library message serializer: u writes a message's bytes to a stream.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class u62 {
    public static final u62 a = new u62();

    public final void u(tl1 message, OutputStream out) throws IOException {
        message.writeTo(out);
        out.flush();
    }
}
