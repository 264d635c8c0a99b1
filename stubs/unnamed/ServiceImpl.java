// Stands in for the Play services result receiver's binder: a transaction carries an event code and an
// optional Bundle, which it hands to the owner's onEvent.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceImpl extends ServiceStub {
    public final BinderParcelable owner;

    public ServiceImpl(BinderParcelable owner) {
        this.owner = owner;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int event = data.readInt();
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        this.owner.onEvent(event, bundle);
        return true;
    }
}
