// Stands in for the billing library's logged summary message (protobuf, library internal): the
// event type and the broadcast action. q() gives its builder.
package unnamed;

public final class zt3 extends kr3 {
    public static final zt3 DEFAULT = new zt3();

    static {
        DEFAULT.e();
    }

    public int eventType;
    public du3 broadcastAction;

    public static ir3 q() {
        return new ir3(DEFAULT);
    }

    public static void p(zt3 message, int eventType) {
        message.eventType = eventType;
    }

    public static void s(zt3 message, du3 broadcastAction) {
        message.broadcastAction = broadcastAction;
    }

    @Override
    public final Object j(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new zt3();
            case 5:
                return new ir3(DEFAULT);
            case 6:
                return DEFAULT;
            default:
                return null;
        }
    }
}
