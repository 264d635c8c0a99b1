/*
 * A message type with a shared default instance that is created and registered once, when the
 * class loads. dispatch maps an integer code to one of several objects built around that default
 * instance.
 */
package unnamed;

public final class MessageHolder2 extends MessageBase {
    private static final MessageHolder2 DEFAULT_INSTANCE;
    private int bitField;
    private MessageField firstField;
    private int count;
    private MessageField secondField;

    static {
        MessageHolder2 messageHolder2 = new MessageHolder2();
        DEFAULT_INSTANCE = messageHolder2;
        registerDefaultInstance(MessageHolder2.class, messageHolder2);
    }

    @Override // unnamed.MessageBase
    public final Object dispatch(int i) {
        // After subtracting 1: 0 returns the byte 1, 2 returns message info, 3 a new instance, 4 a
        // builder and 5 the default instance; any other code throws. For example, dispatch(4)
        // gives 3 and returns a new MessageHolder2.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new MessageHolder2();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldTypes.DEFAULT_TYPE});
        }
        return (byte) 1;
    }
}
