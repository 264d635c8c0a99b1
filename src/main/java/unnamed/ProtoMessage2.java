package unnamed;

/**
 * A lite protobuf message whose map field lives in fieldSet, which starts as the shared
 * FieldMap.EMPTY. ensureFieldSet swaps in a mutable copy before the first write. handleMethod
 * answers the same numbered requests as other lite messages.
 */
public final class ProtoMessage2
extends LiteMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private FieldMap fieldSet = FieldMap.EMPTY;

    static {
        LiteMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder)DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copy-on-write: the first call on a message still holding a non-mutable map installs
     * mutableCopy(), and later calls return that same map because it is mutable.
     */
    public static FieldMap ensureFieldSet(ProtoMessage2 protoMessage2) {
        FieldMap current;
        FieldMap result = current = protoMessage2.fieldSet;
        if (!current.mutable) {
            protoMessage2.fieldSet = result = current.mutableCopy();
        }
        return result;
    }

    @Override
    public final Object handleMethod(int n) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The info objects include MapEntryHolder.DEFAULT_ENTRY, which describes the map's
                // entries.
                Object[] objectArray = new Object[]{"", MapEntryHolder.DEFAULT_ENTRY};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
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
