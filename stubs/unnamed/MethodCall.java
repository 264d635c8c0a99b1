// Stands in for the Flutter embedding's MethodCall, as the messenger delivers it to a handler.
package unnamed;

public final class MethodCall extends ChannelCall {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
