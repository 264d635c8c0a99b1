// Stands in for the Flutter embedding's FlutterPlugin.FlutterPluginBinding.
package unnamed;

import android.content.Context;

/**
 * Keeps only the context and messenger, unlike Flutter's fuller binding.
 */
public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final ChannelMessenger binaryMessenger;

    public FlutterPluginBinding(Context applicationContext, ChannelMessenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
