// Stands in for the protobuf runtime's platform check: isAndroid() is true on an Android device's
// runtime (its libcore is present), and false on a desktop JVM and under Robolectric.
package unnamed;

public final class Platform {
    public static final boolean ON_ANDROID = RegistryClassHolder.find("libcore.io.Memory") != null
            && RegistryClassHolder.find("org.robolectric.Robolectric") == null;

    public static boolean isAndroid() {
        return ON_ANDROID;
    }
}
