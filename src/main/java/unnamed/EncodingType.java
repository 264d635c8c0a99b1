package unnamed;

/**
 * Three encodings, each with a fixed integer code from 0 to 2, plus one shared EncodingTypeLookup
 * created at class load.
 */
public enum EncodingType {
    PLATFORM_ENCODED(0),
    JSON_ENCODED(1),
    UNEXPECTED_STRING(2);
    public static final EncodingTypeLookup CONVERTER;
    public final int code;

    private EncodingType(int n2) {
        this.code = n2;
    }

    static {
        CONVERTER = new EncodingTypeLookup();
    }
}
