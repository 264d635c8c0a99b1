/*
 * Parcelable that writes a binder for a service object it creates on first write, so the receiving
 * side gets a strong binder that reaches back to this object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable
implements Parcelable {
    public static final Parcelable.Creator<BinderParcelable> CREATOR = new CreatorFactory(24);
    public ServiceStub service;

    public void onEvent(int n, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The lock ensures concurrent writes create only one ServiceImpl, and every later parcel
        // carries that same binder.
        synchronized (this) {
            ServiceStub service = this.service;
            if (service == null) {
                service = new ServiceImpl(this);
                this.service = service;
            }
            parcel.writeStrongBinder(service.asBinder());
        }
    }
}
