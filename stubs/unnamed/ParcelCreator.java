// Stands in for the play-services creators of safe-parcelable objects, told apart by kind: 4 reads
// ComplianceOptions, 16 QualityFlagsParcelable, 17 ParcelableConfig, 18 ParcelablePair (whose items
// are of no kind known here, so they read as absent). It reads the safe-parcel layout that
// PreferenceReader writes: a block header, then one header per field; unknown fields are skipped.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = readSize(parcel, parcel.readInt());
        end += parcel.dataPosition();
        int[] ints = new int[8];
        ArrayList items = null;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int size = readSize(parcel, header);
            int next = parcel.dataPosition() + size;
            if (this.kind == 17 && id == 4) {
                items = parcel.readArrayList(ParcelCreator.class.getClassLoader());
            } else if (this.kind == 17 && id == 6) {
                text = parcel.readString();
            } else if (size == 4 && id < ints.length) {
                ints[id] = parcel.readInt();
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        switch (this.kind) {
            case 4:
                return new ComplianceOptions(ints[1], ints[2], ints[3], ints[4] != 0);
            case 16:
                return new QualityFlagsParcelable(ints[4], ints[2] != 0, ints[3] != 0);
            case 18:
                return new ParcelablePair(null, null);
            default:
                return new ParcelableConfig(ints[2], ints[3] != 0, items, ints[5], text, ints[7] != 0);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 4:
                return new ComplianceOptions[size];
            case 16:
                return new QualityFlagsParcelable[size];
            case 18:
                return new ParcelablePair[size];
            default:
                return new ParcelableConfig[size];
        }
    }
}
