/*
 * Immutable value object holding two product ids, a processing reason and a user-data flag.
 * Equality, hashing and toString all derive from the same four fields, so equal instances hash
 * alike. writeToParcel writes the fields as tagged entries 1 to 4 between a
 * PreferenceReader.beginHeader call and a finishHeader call. CREATOR, a ParcelCreator, is what the
 * Parcelable machinery uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ComplianceOptions extends ParcelableBase {
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ParcelCreator(4);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof ComplianceOptions)) {
            return false;
        }
        return this.callerProductId == ((ComplianceOptions)other).callerProductId &&
                this.dataOwnerProductId == ((ComplianceOptions)other).dataOwnerProductId &&
                this.processingReason == ((ComplianceOptions)other).processingReason &&
                this.isUserData == ((ComplianceOptions)other).isUserData;
    }

    @Override
    public final int hashCode() {
        // The primitives are boxed into an array so Arrays.hashCode combines all four fields in
        // declaration order.
        return Arrays.hashCode(new Object[]{this.callerProductId, this.dataOwnerProductId, this.processingReason,
                this.isUserData});
    }

    @Override
    public final String toString() {
        return "ComplianceOptions{callerProductId=" + this.callerProductId + ", dataOwnerProductId=" +
                this.dataOwnerProductId + ", processingReason=" + this.processingReason + ", isUserData=" +
                this.isUserData + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be handed to finishHeader after the last field, so the
        // block can be closed around everything written in between.
        int headerStart = PreferenceReader.beginHeader(parcel, 20293);
        // Each field is preceded by a writeHeader call carrying its tag, 1 to 4 in declaration
        // order.
        PreferenceReader.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.callerProductId);
        PreferenceReader.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.dataOwnerProductId);
        PreferenceReader.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.processingReason);
        PreferenceReader.writeHeader(parcel, 4, 4);
        // The boolean is written as int 1 or 0.
        parcel.writeInt(this.isUserData ? 1 : 0);
        PreferenceReader.finishHeader(parcel, headerStart);
    }
}
