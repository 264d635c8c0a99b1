// Stand-in for the Flutter binary messenger's reply (host side): a is called once with the encoded
// reply, or null.
package unnamed;

import java.nio.ByteBuffer;

public interface qx {
    void a(ByteBuffer reply);
}
