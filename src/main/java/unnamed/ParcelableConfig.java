package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A parcelable configuration record read back through CREATOR. The constructor copies the given
 * list into a list it owns, leaving it empty for null. writeToParcel writes each field under a
 * numbered header between beginObject and endObject.
 */
public final class ParcelableConfig
        extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreator(17);
    public final int id;
    public final boolean enabled;
    public final ArrayList items;
    public final int priority;
    public final String title;
    public final boolean flagged;

    public ParcelableConfig(int identifier, boolean enabled, ArrayList list, int priority, String configString, boolean flagged) {
        // Copying the entries means later changes to the caller's list do not reach items.
        this.items = new ArrayList();
        this.id = identifier;
        this.enabled = enabled;
        if (list != null) {
            this.items.addAll(list);
        }
        this.priority = priority;
        this.title = configString;
        this.flagged = flagged;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The incoming flags argument is replaced by the value beginObject returns, which
        // endObject needs to close the object.
        n = PreferenceReader.beginObject(parcel, 20293);
        // Field ids 2 to 7 are written in order; each int field gets a header with size 4,
        // matching the single writeInt that follows.
        PreferenceReader.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.id);
        PreferenceReader.writeFieldHeader(parcel, 3, 4);
        // Booleans are stored as the ints 1 and 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        PreferenceReader.writeList(parcel, 4, this.items);
        PreferenceReader.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.priority);
        PreferenceReader.writeString(parcel, 6, this.title);
        PreferenceReader.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(this.flagged ? 1 : 0);
        PreferenceReader.endObject(parcel, n);
    }

}
