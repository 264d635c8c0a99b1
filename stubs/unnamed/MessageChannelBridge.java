// Stands in for the Flutter embedding's MethodChannel: a named channel on a messenger.
package unnamed;

public class MessageChannelBridge implements MethodInvoker {
    public final ChannelMessenger messenger;
    public final String name;

    public MessageChannelBridge(ChannelMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void setHandler(MethodCallHandler handler) {
        this.messenger.setMethodCallHandler(this.name, handler);
    }

    /** Calls method on the Dart side; reply, which may be null, gets the answer. */
    public final void send(String method, Object arguments, MethodChannelResult2 reply) {
        this.messenger.send(this.name, new MethodCall(method, arguments), reply);
    }

    public final void invokeMethod(String method, Object arguments, MethodChannelResult2 reply) {
        send(method, arguments, reply);
    }

    @Override
    public final void invoke(String method, Object arguments, MethodChannelResult2 reply) {
        send(method, arguments, reply);
    }
}
