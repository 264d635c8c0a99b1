// Stands in for the binder stub of a Play services result receiver: the binder that a parcel carries
// to the other process.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }
}
