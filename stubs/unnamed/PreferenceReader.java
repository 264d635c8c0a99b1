// Stand-in for the libraries' small helpers under one name (library internal): tracing checks hand
// on to androidx.tracing; getOrDefault reads a datastore preference; equal/hash are null-safe
// Objects helpers; the header writers lay out the play-services safe-parcel format (a field header
// packs size << 16 | id, or id | 0xFFFF0000 followed by the size); linearize, argbFromLStar and
// toIndex are the colour and window-insets helpers of androidx.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.graphics.ColorUtils;
import androidx.tracing.Trace;

import java.util.List;
import java.util.Objects;

public final class PreferenceReader {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    /** Trace section names are limited to 127 characters. */
    public static String traceName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** The stored value of the key, or the default when it has none. */
    public static Object getOrDefault(MutablePreferences preferences, PreferenceKey key, Object defaultValue) {
        Object value = preferences.get(key);
        return value != null ? value : defaultValue;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object value) {
        return Objects.hashCode(value);
    }

    public static int hashCodeOf(Object value) {
        return Objects.hashCode(value);
    }

    /** Opens a block of unknown length; returns where its contents start, for the matching close. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    /** Closes a block: writes its length in the slot just before its start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void endObject(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** A null value writes no field. */
    public static void writeParcelableField(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeList(value);
        finishHeader(parcel, start);
    }

    /** sRGB (linear, 0..100) to CIE XYZ. */
    public static final float[][] RGB_TO_XYZ = {
        {0.41233895f, 0.35762064f, 0.18051042f},
        {0.2126f, 0.7152f, 0.0722f},
        {0.01932141f, 0.11916382f, 0.95034478f}
    };

    /** One sRGB channel (0..255) as linear light on 0..100. */
    public static float linearize(int component) {
        float normalized = component / 255.0f;
        return normalized <= 0.04045f ? normalized / 12.92f * 100.0f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The grey of the given CIE L* (0..100), under the D65 white point. */
    public static int argbFromLStar(float lStar) {
        if (lStar < 1.0f) {
            return 0xFF000000;
        }
        if (lStar > 99.0f) {
            return 0xFFFFFFFF;
        }
        double fy = (lStar + 16.0) / 116.0;
        double cube = fy * fy * fy;
        double kappa = 24389.0 / 27.0;
        double y = lStar > 8.0f ? cube : lStar / kappa;
        double xz = cube > 216.0 / 24389.0 ? cube : (116.0 * fy - 16.0) / kappa;
        return ColorUtils.XYZToColor(xz * 95.047, y * 100.0, xz * 108.883);
    }

    /** The slot of a single-bit window-insets type mask: 1 gives 0, 512 gives 9. */
    public static int toIndex(int typeMask) {
        return Integer.numberOfTrailingZeros(typeMask);
    }
}
