// Stands in for a serializable library message: writeTo writes its encoded bytes.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface tl1 {
    void writeTo(OutputStream out) throws IOException;
}
