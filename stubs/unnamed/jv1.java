// Stands in for the encoders library's object encoder under its short name: a(value, context) writes
// the value's fields to the encoder context (kv1).
package unnamed;

import java.io.IOException;

public interface jv1 {
    void a(Object value, Object target) throws IOException;
}
