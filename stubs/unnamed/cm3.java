// Stands in for the play-services creator of a safe-parcelable object, told apart by kind: 22
// reads FlagParcelable (field 2, the flag as an int). It reads the layout that dx1 writes.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class cm3 implements Parcelable.Creator {
    public final int kind;

    public cm3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelCreator.readSize(parcel, parcel.readInt());
        end += parcel.dataPosition();
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = ParcelCreator.readSize(parcel, header);
            int next = parcel.dataPosition() + size;
            if ((header & 0xFFFF) == 2) {
                enabled = parcel.readInt() != 0;
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new FlagParcelable(enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagParcelable[size];
    }
}
