// Stands in for the Flutter engine's native side (FlutterJNI). No Dart VM runs; it only records
// whether an engine is attached.
package unnamed;

public final class DefaultEngine {
    public boolean attached;
}
