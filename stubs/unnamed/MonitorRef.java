// Stand-in for the media library's network-type listener reference (library internal): the weakly
// held listener and the source of the current network type.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

public final class MonitorRef {
    public final WeakReference listenerRef;
    public final TypeObserver typeObserver;

    public MonitorRef(Object listener, TypeObserver typeObserver) {
        this.listenerRef = new WeakReference(listener);
        this.typeObserver = typeObserver;
    }

    /** Network types: 0 unknown, 1 offline, 2 wifi, 5 cellular, 7 ethernet, 8 other. */
    public static final class TypeObserver {
        public final Context context;

        public TypeObserver(Context context) {
            this.context = context;
        }

        public final int getNetworkType() {
            ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return 0;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 1;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                // WiMAX counts as wifi here; the media library reports it as 4G.
                case ConnectivityManager.TYPE_WIMAX:
                    return 2;
                // Every mobile connection gives 5 here; the media library tells 2G, 3G, 4G and 5G
                // apart by the connection's subtype.
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    return 5;
                case ConnectivityManager.TYPE_ETHERNET:
                    return 7;
                default:
                    return 8;
            }
        }
    }
}
