// Stands in for the firebase encoders' object encoder context: an encoder adds each field's value under its descriptor.
package unnamed;

import java.io.IOException;

public interface FieldEncoderContext {
    FieldEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    FieldEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
