// Stands in for the Play services broker's client proxy of a service binder. Play services are
// not rebuilt here: the proxy only holds the binder it talks to.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ci3 implements IInterface {
    public final IBinder remote;

    public ci3(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
