/*
 * Parcelable holding one boolean, created through cm3 and written inside a dx1-framed block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelable extends j1 {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new cm3(22);
    public final boolean enabled;

    public FlagParcelable(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int s0 = dx1.s0(parcel, 20293);
        dx1.r0(parcel, 2, 4);
        // Written as int 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        // Closes the block, using the position that s0 returned.
        dx1.t0(parcel, s0);
    }
}
