// Stands in for a protobuf lite message that other messages name as a field type; its own fields are
// not read by any caller, so it carries none.
package unnamed;

public final class ItemMessage extends GeneratedMessageLite {
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ItemMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
