// Stands in for small Flutter embedding objects kept under one name, told apart by kind: kind 0 is
// the FlutterInjector (r is its FlutterLoader, a wm0), kind 1 the FlutterApplicationInfo (s is the
// Flutter assets folder), kind 9 a DartCallback (assets, s the assets folder, the callback info).
package unnamed;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

public final class vi1 {
    public static vi1 instance;
    public final int kind;
    public final Object r;
    public final Object s;
    public final AssetManager assets;
    public final FlutterCallbackInformation callbackInformation;

    public vi1(int kind, Object r, Object s) {
        this.kind = kind;
        this.r = r;
        this.s = s;
        this.assets = null;
        this.callbackInformation = null;
    }

    public vi1(AssetManager assets, String assetsPath, FlutterCallbackInformation callbackInformation, int kind) {
        this.kind = kind;
        this.r = null;
        this.s = assetsPath;
        this.assets = assets;
        this.callbackInformation = callbackInformation;
    }

    /** The injector, made on first use. */
    public static synchronized vi1 C() {
        if (instance == null) {
            instance = new vi1(0, new wm0(), null);
        }
        return instance;
    }
}
