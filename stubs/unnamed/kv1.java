// Stands in for the encoders library's object encoder context under its short name: a(field, value)
// adds one named field of the object being encoded.
package unnamed;

import java.io.IOException;

public interface kv1 {
    kv1 a(zg0 field, Object value) throws IOException;
}
