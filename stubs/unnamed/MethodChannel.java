// Stands in for the Flutter embedding's MethodChannel under the name the plugins use.
package unnamed;

public final class MethodChannel extends MessageChannelBridge {
    public MethodChannel(ChannelMessenger messenger, String name) {
        super(messenger, name);
    }

    public final void setMethodCallHandler(MethodCallHandler handler) {
        setHandler(handler);
    }
}
