// Stands in for the billing library's logged result message (protobuf, library internal): the
// billing response code and debug message, the sub-response code, the failure reason and the
// exception summary. j(method) is the generated dispatch that kr3 describes.
package unnamed;

public final class bu3 extends kr3 {
    public static final bu3 DEFAULT = new bu3();

    static {
        DEFAULT.e();
    }

    public int responseCode;
    public String debugMessage = "";
    public int subResponseCode;
    public int failureReason;
    public String exceptionInfo = "";

    public static au3 q() {
        return new au3();
    }

    public static void s(bu3 message, String debugMessage) {
        debugMessage.getClass();
        message.debugMessage = debugMessage;
    }

    public static void u(bu3 message, int subResponseCode) {
        message.subResponseCode = subResponseCode;
    }

    public static void r(bu3 message, String exceptionInfo) {
        exceptionInfo.getClass();
        message.exceptionInfo = exceptionInfo;
    }

    @Override
    public final Object j(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new bu3();
            case 5:
                return new au3();
            case 6:
                return DEFAULT;
            default:
                return null;
        }
    }
}
