package unnamed;

/**
 * Stand-in for the protobuf lite runtime's raw message info: the default instance of a generated
 * message, its encoded field layout and the objects (classes, verifiers) that the layout names.
 */
public class MessageInfoData {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoData(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
