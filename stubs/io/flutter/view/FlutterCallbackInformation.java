// Stands in for the Flutter engine's lookup of a Dart callback by handle. No Dart code is loaded
// here, so no handle resolves.
package io.flutter.view;

public final class FlutterCallbackInformation {
    public final String callbackName;
    public final String callbackClassName;
    public final String callbackLibraryPath;

    private FlutterCallbackInformation(String callbackName, String callbackClassName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackClassName = callbackClassName;
        this.callbackLibraryPath = callbackLibraryPath;
    }

    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return null;
    }
}
