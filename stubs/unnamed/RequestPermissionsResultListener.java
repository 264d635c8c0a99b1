// Stands in for the Flutter embedding's PluginRegistry.RequestPermissionsResultListener.
package unnamed;

public interface RequestPermissionsResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
