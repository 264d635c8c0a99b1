// Stands in for the billing library's logged event message (protobuf, library internal): the
// call's result, the event type and the broadcast action. wt3 builds it.
package unnamed;

public final class xt3 extends kr3 {
    public static final xt3 DEFAULT = new xt3();

    static {
        DEFAULT.e();
    }

    public bu3 result;
    public int eventType;
    public du3 broadcastAction;

    public static wt3 s() {
        return new wt3();
    }

    public static void v(xt3 message, du3 broadcastAction) {
        message.broadcastAction = broadcastAction;
    }

    @Override
    public final Object j(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new xt3();
            case 5:
                return new wt3();
            case 6:
                return DEFAULT;
            default:
                return null;
        }
    }
}
