// Stands in for the play-services creator of a parcelled result receiver (kind 24): the receiver
// that comes back is this process's own one when its binder is local, else one that sends each
// event to the remote binder.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        if (binder instanceof ServiceImpl) {
            return ((ServiceImpl) binder).owner;
        }
        return new RemoteReceiver(binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderParcelable[size];
    }

    /** A receiver of another process: events go to its binder as transaction 1, one way. */
    public static final class RemoteReceiver extends BinderParcelable {
        public final IBinder remote;

        public RemoteReceiver(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public final void onEvent(int event, Bundle bundle) {
            Parcel data = Parcel.obtain();
            try {
                data.writeInt(event);
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } catch (RemoteException e) {
                // The other process is gone: nobody is left to tell.
            } finally {
                data.recycle();
            }
        }
    }
}
