/*
 * Declares a lite protobuf message with a size, a timestamp, two strings, three repeated lists and
 * a header message; dynamicMethod serves the runtime by operation number from a default instance
 * registered at class load.
 */
package unnamed;

public final class ProtoRequestMessage extends GeneratedMessageLite {
    private static final ProtoRequestMessage DEFAULT_INSTANCE;

    private int bitField0_;
    private int size_;
    private long timestamp_;
    private String name_ = "";
    private String value_ = "";
    private ProtoList items_ = ProtoArrayList.EMPTY;
    private ProtoList extras_ = ProtoArrayList.EMPTY;
    private ProtoList tags_ = ProtoArrayList.EMPTY;
    private RequestHeader header_;

    static {
        ProtoRequestMessage protoRequestMessage = new ProtoRequestMessage();
        DEFAULT_INSTANCE = protoRequestMessage;
        registerDefaultInstance(ProtoRequestMessage.class, protoRequestMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                // Operation 1 always reports 1 and stores nothing, unlike messages that memoize
                // the flag.
                return (byte) 1;
            case 2:
                // The schema objects name ItemMessage and ExtraMessage as element classes and pass
                // the enum verifier from SharedState.
                Object[] objArr = {"", "", "", "", ItemMessage.class, "", ExtraMessage.class, "", "", "", SharedState.ENUM_VERIFIER, ""};
                ProtoRequestMessage protoRequestMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(protoRequestMessage,
                        "",
                        objArr);
            case 3:
                return new ProtoRequestMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other operation, including 2, throws NullPointerException, since throwing
                // null raises one.
                throw null;
        }
    }
}
