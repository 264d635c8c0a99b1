// Stands in for the protobuf enum-number lookup of EncodingType: finds the constant for a wire code.
package unnamed;

public final class EncodingTypeLookup {
    public final EncodingType findValueByNumber(int code) {
        for (EncodingType type : EncodingType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
