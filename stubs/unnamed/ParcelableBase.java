// Stands in for the play-services base of safe-parcelable objects: they describe no special contents
// and write themselves in the safe-parcel format.
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
