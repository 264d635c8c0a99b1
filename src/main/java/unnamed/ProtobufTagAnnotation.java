/*
 * Implements the y62 annotation interface in code, carrying a tag and always reporting x62.DEFAULT
 * as its int encoding. equals, hashCode and toString are all computed from those two values, so
 * instances can be compared with other y62 values.
 */
package unnamed;

public final class ProtobufTagAnnotation implements y62 {
    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return y62.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches any y62 with the same tag whose intEncoding equals DEFAULT; a different encoding
        // makes the objects unequal even when the tags match.
        return (obj instanceof y62) && this.tag == ((y62) obj).tag() && x62.DEFAULT.equals(((y62) obj).intEncoding());
    }

    @Override
    public final int hashCode() {
        return (tag ^ 0xDE0D66) + (x62.DEFAULT.hashCode() ^ 0x79AD669E);

    }

    @Override
    public final x62 intEncoding() {
        return x62.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + ", intEncoding=" + x62.DEFAULT + ")";
    }
}
