// Stands in for the Flutter embedding's activity delegate: it holds the engine of a host activity.
package unnamed;

public final class FlutterHostDelegate {
    public EngineHandle engine;
}
