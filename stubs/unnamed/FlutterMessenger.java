// Stands in for the Flutter embedding's BinaryMessenger as the foreground-task plugin names it;
// the same messenger as ChannelMessenger.
package unnamed;

public interface FlutterMessenger extends ChannelMessenger {
}
