/*
 * A lite message type that registers its shared default instance when the class loads.
 * dynamicMethod answers requests by code: 1 returns byte 1, 3 returns a MessageLayout built from
 * the default instance and a descriptor array, 4 returns a new instance, 5 returns a
 * GeneratedBuilder, and 6 returns the default instance.
 */
package unnamed;

public final class GeneratedConfig extends GeneratedMessageLite {
    private static final GeneratedConfig DEFAULT_INSTANCE = new GeneratedConfig();

    private int version;
    private int flags;
    private long timestamp;
    /**
     * All three list fields start out as the same ProtoLists.EMPTY reference.
     */
    private ProtoList items = ProtoLists.EMPTY;
    private ProtoList itemsCopy = items;
    private ProtoList itemsLatest = itemsCopy;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedConfig.class, DEFAULT_INSTANCE);
    }

    public GeneratedConfig() {
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Subtracting 1 shifts the codes, so method 3 lands on case 2 and method 6 on case 5.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The ten entries are passed to MessageLayout in this order together with the info
                // string. Reordering them changes what the layout receives.
                Object[] args = new Object[10];

                args[0] = "";
                args[1] = "";
                args[2] = FieldVerifier.INSTANCE;
                args[3] = "";
                args[4] = "";

                args[5] = ItemMessage.class;
                args[6] = "";

                args[7] = NestedMessage.class;
                args[8] = "";

                args[9] = EntryMessage.class;
                GeneratedConfig inst = DEFAULT_INSTANCE;
                return new MessageLayout(inst,
                    "",
                    args);
            case 3:
                return new GeneratedConfig();
            case 4:
                // NewBuilder
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                throw null;
        }
    }
}
