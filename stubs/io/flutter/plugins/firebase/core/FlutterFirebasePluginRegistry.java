// Stands in for the Firebase core Flutter plugin's registry of Firebase plugins. No Firebase plugin
// registers with it here, so a re-initialisation of Firebase core has nothing to wait for and
// completes its task source at once.
package io.flutter.plugins.firebase.core;

import unnamed.yw2;

public final class FlutterFirebasePluginRegistry {
    private FlutterFirebasePluginRegistry() {
    }

    public static void a(yw2 source) {
        source.b(null);
    }
}
