// Stands in for the Flutter embedding's EventChannel: the Dart side starts and stops the stream with
// the calls "listen" and "cancel"; events go back as calls "event" on the same channel.
package unnamed;

public final class EventChannel implements MethodCallHandler {
    public final ChannelMessenger messenger;
    public final String name;
    public EventStreamHandler streamHandler;

    public EventChannel(ChannelMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void setStreamHandler(EventStreamHandler handler) {
        this.streamHandler = handler;
        this.messenger.setMethodCallHandler(this.name, handler == null ? null : this);
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannelResult2 result) {
        EventStreamHandler handler = this.streamHandler;
        if ("listen".equals(call.method)) {
            handler.onListen(call.arguments, new ServiceCallback(this.messenger, this.name));
            result.success(null);
        } else if ("cancel".equals(call.method)) {
            handler.onCancel(call.arguments);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
