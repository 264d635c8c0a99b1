package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding two boolean flags and an int level, written inside a header opened by
 * beginHeader and closed by finishHeader. Each value gets its own field header numbered 2, 3 and 4
 * and a size of 4 bytes.
 */
public final class QualityFlagsParcelable extends ParcelableBase {
    public static final Parcelable.Creator<QualityFlagsParcelable> CREATOR = new ParcelCreator(16);
    public final boolean first;
    public final boolean second;
    public final int level;

    public QualityFlagsParcelable(int level, boolean first, boolean second) {
        this.first = first;
        this.second = second;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = PreferenceReader.beginHeader(parcel, 20293);
        PreferenceReader.writeHeader(parcel, 2, 4);
        // Booleans are stored as the ints 1 and 0.
        parcel.writeInt(first ? 1 : 0);
        PreferenceReader.writeHeader(parcel, 3, 4);
        parcel.writeInt(second ? 1 : 0);
        PreferenceReader.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.level);
        PreferenceReader.finishHeader(parcel, start);
    }
}
