/*
 * Passes an IBinder and two settings unchanged to the RemoteProxy constructor.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteProxy {
    public RemoteBinderProxy(IBinder base, String carryStack, int maxElementRate) {
        super(base, carryStack, maxElementRate);
    }
}
