// Stands in for the protobuf encoder's integer encoding of a field (plain varint, zigzag or fixed).
package unnamed;

public enum x62 {
    DEFAULT,
    SIGNED,
    FIXED
}
