// Stands in for the encoders library's value encoder: writes one value into an encoder context.
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
