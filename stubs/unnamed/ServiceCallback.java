// Stands in for the Flutter embedding's EventChannel.EventSink: each event is sent to the Dart side
// of the channel as the call "event".
package unnamed;

public final class ServiceCallback {
    public final ChannelMessenger messenger;
    public final String channel;

    public ServiceCallback(ChannelMessenger messenger, String channel) {
        this.messenger = messenger;
        this.channel = channel;
    }

    public final void emit(Object event) {
        this.messenger.send(this.channel, new MethodCall("event", event), null);
    }

    public final void deliver(Object event) {
        emit(event);
    }

    public final void openRoute(String route) {
        emit(route);
    }
}
