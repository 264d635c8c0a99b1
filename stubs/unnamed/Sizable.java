// Stands in for the protobuf runtime's message that knows its serialized size and can be frozen.
package unnamed;

public interface Sizable {
    int serializedSize(Object schema);

    void makeImmutable();
}
