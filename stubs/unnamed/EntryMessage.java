// Stands in for a generated protobuf message that GeneratedConfig's schema names as a nested type;
// its fields are not known here, so it holds none.
package unnamed;

public final class EntryMessage extends GeneratedMessageLite {
    public static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();

    static {
        registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new EntryMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
