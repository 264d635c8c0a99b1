/*
 * Lets the Flutter side keep the device screen on through a helper object that holds the current
 * activity and a keepScreenOn flag. Attaching to the engine registers this plugin on the messenger
 * and creates the helper. Attaching to an activity hands the helper the new activity and re-adds
 * the keep-screen-on window flag when the helper's flag is set. Detaching from the activity, for
 * any reason, only drops the activity reference.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

public final class ScreenAwakePlugin implements FlutterPlugin, ProviderHolder, ActivityAware {
    
    public KeyEventCallback screenHelper;

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        KeyEventCallback screenHelper = this.screenHelper;
        if (screenHelper != null) {
            // Re-adding the flag here carries the setting over to a recreated activity after a
            // configuration change.
            Activity activity = (HostActivity) ((FlutterEngineActivityPluginBinding) binding).activity;
            screenHelper.activity = activity;
            if (screenHelper.keepScreenOn) {
                Window window = activity.getWindow();
                if (window != null) {
                    // 128 = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    if (screenHelper.keepScreenOn) {
                        window.addFlags(128);
                        return;
                    }
                    window.clearFlags(128);
                }
            }
        }
    }
    
    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        ProviderHolderCompanion.setUp(ProviderHolder.Companion, binding.binaryMessenger, this);
        screenHelper = new KeyEventCallback(0);
    }
    
    @Override
    public final void onDetachedFromActivity() {
        KeyEventCallback screenHelper = this.screenHelper;
        if (screenHelper != null) {
            screenHelper.activity = null;
        }
    }
    
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // Same cleanup as a full detach; onReattachedToActivityForConfigChanges hands over the new
        // activity.
        onDetachedFromActivity();
    }
    
    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        ProviderHolderCompanion.setUp(ProviderHolder.Companion, binding.binaryMessenger, null);
        // With the helper gone, onAttachedToActivity does nothing until the engine attaches again.
        screenHelper = null;
    }
    
    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }
}
