/*
 * Exposes a fixed array of enum constants as a read-only random-access list. Lookups go straight
 * to the slot at the constant's ordinal instead of scanning. That shortcut assumes
 * values[i].ordinal() equals i, as with a full values() array.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumValueList extends AbstractReadOnlyList implements ItemList2, RandomAccess, Serializable {

    /**
     * Held without copying, so later writes to this array show through the list.
     */
    public final Enum[] values;

    public EnumValueList(Enum[] values) {
        super(0);
        values.getClass();
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum value = (Enum) obj;
        int iOrdinal = value.ordinal();
        Enum[] enumArr = this.values;
        enumArr.getClass();
        // Example: for values [A, B, C], contains(B) reads slot 1 and matches by identity. For
        // values [B] alone, B's ordinal 1 is out of range, so the answer is false.
        return (iOrdinal >= 0 && iOrdinal < enumArr.length ? enumArr[iOrdinal] : null) == value;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.values;
        int length = enumArr.length;
        // Indices outside 0..length-1 go to ErrorUtils with a message such as "index: 5, size: 3".
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        ErrorUtils.throwIndexOutOfBounds(StringConcat.concat(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        int iOrdinal = value.ordinal();
        Enum[] enumArr = this.values;
        enumArr.getClass();
        if ((iOrdinal >= 0 && iOrdinal < enumArr.length ? enumArr[iOrdinal] : null) == value) {
            return iOrdinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        int iOrdinal = value.ordinal();
        Enum[] enumArr = this.values;
        enumArr.getClass();
        // Each constant has one ordinal, so the first and last index are the same slot.
        if ((iOrdinal >= 0 && iOrdinal < enumArr.length ? enumArr[iOrdinal] : null) == value) {
            return iOrdinal;
        }
        return -1;
    }
}
