package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument step whose kind picks what invoke() does: kind 3 runs the wrapped function, kind 4
 * tells whether the app runs on a television (PlayerSessionHandler's lazy flag) and kind 14 hands
 * back the wrapped value, the first element of a cause chain.
 */
public final class ChainStep implements Function0, Action {
    public final int kind;
    public final Object target;

    public ChainStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                return ((Function0) this.target).invoke();
            case 4: {
                android.content.pm.PackageManager packageManager = ((PlayerSessionHandler) this.target).activity.getPackageManager();
                return packageManager.hasSystemFeature("android.software.leanback")
                        || packageManager.hasSystemFeature("android.hardware.type.television");
            }
            default:
                return this.target;
        }
    }
}
