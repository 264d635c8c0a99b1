package unnamed;

/**
 * Stand-in for the protobuf lite runtime's raw message info, under the name some generated messages
 * use: the same as MessageInfoData.
 */
public final class MessageSchemaInfo extends MessageInfoData {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
