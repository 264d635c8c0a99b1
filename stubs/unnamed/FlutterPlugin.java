// Stands in for the Flutter embedding's FlutterPlugin.
package unnamed;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
