/*
 * Holds two ParcelableItems that can be written to a Parcel. Two pairs are equal when both items
 * are equal under Equality.isEqual, and the hash combines the same two fields. Instances are read
 * back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelablePair extends ParcelableBase {
	public static final Parcelable.Creator<ParcelablePair> CREATOR = new ParcelCreator(18);
	public final ParcelableItem first;
	public final ParcelableItem second;

	public ParcelablePair(ParcelableItem first, ParcelableItem second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof ParcelablePair)) {
			return false;
		}

		ParcelablePair parcelablePair = (ParcelablePair) object;
		return Equality.isEqual(first, parcelablePair.first) && Equality.isEqual(second, parcelablePair.second);
	}

	@Override
	public final int hashCode() {
		// Hashes the same two fields that equals compares, so equal pairs give equal hashes, and
		// null fields are allowed.
		return Arrays.hashCode(new Object[]{first, second});
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// The position returned by beginHeader must be passed to endHeader after both fields are
		// written. The items go under field ids 2 and 3.
		int s02 = PreferenceReader.beginHeader(parcel, 20293);
		PreferenceReader.writeParcelableField(parcel, 2, first, i);
		PreferenceReader.writeParcelableField(parcel, 3, second, i);
		PreferenceReader.endHeader(parcel, s02);
	}
}
