package unnamed;

import java.io.IOException;

/**
 * Stand-in for the encoders library's object encoder: writes the fields of one value into the
 * encoding context it is given.
 */
public interface ObjectEncoder {
    void encode(Object obj, Object context) throws IOException;
}
