/*
 * Declares a lite protobuf message with three int fields and a presence bit field; dynamicMethod
 * answers the runtime by operation number, backed by one default instance registered when the
 * class loads.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite {
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    private int bitField0_;
    private int type_;
    private int count_;
    private int mode_;
    private byte memoizedIsInitialized = (byte) 2;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg) {
        // Numbers are offset by one, so case 0 answers operation 1, and operation 2 lands in
        // default.
        switch (i - 1) {
            case 0:
                // Returns the stored initialization flag, which is 2 until something sets it.
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", ProgressPayload.TYPE_VERIFIER, "", "", ProgressPayload.MODE_VERIFIER};
                ProtoMessage3 defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance,
                        "",
                        objects);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Records 0 when the argument is null and 1 otherwise, then returns null.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : 1;
                return null;
        }
    }
}
