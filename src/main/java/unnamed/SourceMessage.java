/*
 * A message type with a single one-of value, where setStringValue makes the string the active
 * case. One shared default instance is registered with the message runtime. It also serves as the
 * template for builders and for the runtime's requests.
 */
package unnamed;

public final class SourceMessage extends LiteMessage {
    private static final SourceMessage DEFAULT_INSTANCE = new SourceMessage();
    private Object stringValue;
    private int valueCase = 0;

    static {
        LiteMessage.registerDefaultInstance(SourceMessage.class, DEFAULT_INSTANCE);
    }

    public static void setStringValue(SourceMessage message, String value) {
        value.getClass();
        // Case 3 marks the string as the active value. A null value throws in getClass before
        // either field changes.
        message.valueCase = 3;
        message.stringValue = value;
    }

    public static SourceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SourceMessageBuilder newBuilder() {
        return (SourceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the message runtime's requests, selected by method number.
    @Override
    public final Object dynamicMethod(int method) {
        // Method numbers are shifted by one. 1 returns byte 1, 3 returns the layout info, 4 a new
        // empty message, 5 a builder and 6 the shared default. 2 and any other number reach throw
        // null, which throws NullPointerException.
        return switch (method - 1) {
            case 0 -> (byte) 1;
            case 2 -> new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", NestedMessage.class, NestedType.class});
            case 3 -> new SourceMessage();
            case 4 -> new SourceMessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> throw null;
        };
    }
}
