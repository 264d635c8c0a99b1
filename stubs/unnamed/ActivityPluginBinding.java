// Stands in for the Flutter embedding's ActivityPluginBinding.
package unnamed;

public interface ActivityPluginBinding {
}
