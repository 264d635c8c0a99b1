package unnamed;

/**
 * Stand-in for the protobuf lite runtime's raw message info, under the name some generated messages
 * use: the same as MessageInfoData.
 */
public final class RawMessageInfo extends MessageInfoData {
    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
