package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * The player manager's lazy values and flags: kind 0 whether the stream is live, kind 1 whether
 * the device is a TV, kind 2 the device key that learned transport settings are stored under.
 */
public final class BooleanSupplier implements Function0 {
    public final ExoPlayerManager manager;
    public final int kind;

    public BooleanSupplier(ExoPlayerManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.manager.isLive;
            case 1: {
                // Leanback devices and devices without a touchscreen count as TVs.
                PackageManager packageManager = this.manager.activity.getPackageManager();
                return packageManager.hasSystemFeature("android.software.leanback")
                        || !packageManager.hasSystemFeature("android.hardware.touchscreen");
            }
            default:
                // Transport support is a property of the device and its OS release.
                return (Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).replace(' ', '_');
        }
    }
}
