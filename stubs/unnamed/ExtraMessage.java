// Stands in for a generated protobuf message that ProtoRequestMessage's schema names as a nested type;
// its fields are not known here, so it holds none.
package unnamed;

public final class ExtraMessage extends GeneratedMessageLite {
    public static final ExtraMessage DEFAULT_INSTANCE = new ExtraMessage();

    static {
        registerDefaultInstance(ExtraMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ExtraMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
