// Stands in for the play-services safe-parcel writer under its short names: s0 opens a block,
// r0 writes a field header, t0 closes the block. It hands on to PreferenceReader, which writes
// that layout.
package unnamed;

import android.os.Parcel;

public final class dx1 {

    public static int s0(Parcel parcel, int id) {
        return PreferenceReader.beginHeader(parcel, id);
    }

    public static void r0(Parcel parcel, int id, int size) {
        PreferenceReader.writeHeader(parcel, id, size);
    }

    public static void t0(Parcel parcel, int start) {
        PreferenceReader.finishHeader(parcel, start);
    }
}
