package unnamed;

/**
 * A lite protobuf message with no fields. It holds one default instance that is registered with
 * LiteMessageBase when the class loads. handleMethod answers numbered requests from the base
 * class.
 */
public final class EmptyProto
extends LiteMessageBase {
    private static final EmptyProto DEFAULT_INSTANCE = new EmptyProto();

    static {
        LiteMessageBase.registerDefaultInstance(EmptyProto.class, DEFAULT_INSTANCE);
    }

    public static EmptyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleMethod(int n) {
        // The selector is shifted down by one. For example, 1 returns the byte 1, 3 returns
        // message info with no field objects, 4 returns a new instance, 5 a builder and 6 the
        // default instance; 2 and every other value throw a NullPointerException.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageInfoData(DEFAULT_INSTANCE, "", null);
            }
            case 3: {
                return new EmptyProto();
            }
            case 4: {
                return new EmptyProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

}
