// Stands in for the collections library's base encoding under its short name: an alphabet and an
// optional padding character; b(builder, bytes, length) appends the encoding of bytes[0, length).
package unnamed;

import java.io.IOException;

public abstract class tg {
    public final qg alphabet;
    public final Character paddingChar;

    public tg(qg alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract void b(StringBuilder builder, byte[] bytes, int length) throws IOException;
}
