// Stands in for the workmanager Flutter plugin's host API set-up (its pigeon companion): setUp makes
// api the native side of the host API channel on a messenger, or with a null api removes it. The
// host API's calls are not part of the plugin as given (DefaultsHolder declares none), so each call
// that comes while api is set is answered with notImplemented.
package unnamed;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final String CHANNEL = "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerHostApi";

    public static void setUp(Defaults companion, ChannelMessenger messenger, DefaultsHolder api) {
        messenger.setMethodCallHandler(CHANNEL, api == null ? null : (call, result) -> result.notImplemented());
    }
}
