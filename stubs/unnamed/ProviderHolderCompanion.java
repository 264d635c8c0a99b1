// Stands in for the keep-screen-on plugin's generated message API setup: registers (or, with a
// null api, removes) the handler of "toggle" (argument: enable) and "isEnabled" on the messenger.
// The state lives in the plugin's KeyEventCallback and is applied to the attached activity's window.
package unnamed;

import android.view.Window;

import java.util.List;
import java.util.Map;

public final class ProviderHolderCompanion {

    public static void setUp(ProviderDefaults companion, ChannelMessenger messenger, ProviderHolder api) {
        if (api == null) {
            messenger.setMethodCallHandler(companion.channel, null);
            return;
        }
        messenger.setMethodCallHandler(companion.channel, (call, result) -> {
            KeyEventCallback state = api instanceof ScreenAwakePlugin ? ((ScreenAwakePlugin) api).screenHelper : null;
            if (state == null) {
                result.error("NoActivityException", "wakelock requires a foreground activity", null);
                return;
            }
            if ("isEnabled".equals(call.method)) {
                result.success(state.keepScreenOn);
            } else if ("toggle".equals(call.method)) {
                if (state.activity == null) {
                    result.error("NoActivityException", "wakelock requires a foreground activity", null);
                    return;
                }
                state.keepScreenOn = Boolean.TRUE.equals(enableArgument(call.arguments));
                Window window = state.activity.getWindow();
                // 128 = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                if (state.keepScreenOn) {
                    window.addFlags(128);
                } else {
                    window.clearFlags(128);
                }
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    private static Object enableArgument(Object arguments) {
        if (arguments instanceof List && !((List) arguments).isEmpty()) {
            Object first = ((List) arguments).get(0);
            return first instanceof Map ? ((Map) first).get("enable") : first;
        }
        return arguments instanceof Map ? ((Map) arguments).get("enable") : arguments;
    }
}
