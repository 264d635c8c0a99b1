/*
 * Holds a kind and a boolean, and reports that boolean both as a flag and as a frame test that
 * ignores the frame. The two constants have kind 0 and fixed values. The parsing constructor gives
 * kind 1 and derives the boolean from the first bytes of an AV1 frame or frame-header OBU, checked
 * against the sequence header. Only kind 0 gets its own toString.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FragmentFlag implements FlagSource, FramePredicate {
    public static final FragmentFlag TRUE_INSTANCE = new FragmentFlag(0, true);
    public static final FragmentFlag FALSE_INSTANCE = new FragmentFlag(0, false);
    public final int kind;
    public final boolean valid;

    // Reads the start of a frame header; header features that are not handled raise Av1NotSupportedException.
    public FragmentFlag(Av1SequenceHeader sequenceHeader, Av1Obu obu) throws Av1NotSupportedException {
        int i = 1;
        boolean z = true;
        this.kind = 1;
        boolean z2 = false;
        int i2 = obu.type;
        ByteBuffer byteBuffer = obu.payload;
        // Only OBU types 3 and 6 pass. At most 4 bytes are copied through a read-only view, so the
        // payload buffer's position is left where it was.
        Preconditions.checkArgument(i2 == 6 || i2 == 3);
        int min = Math.min(4, byteBuffer.remaining());
        byte[] bArr2 = new byte[min];
        byteBuffer.asReadOnlyBuffer().get(bArr2);
        BitReader reader = new BitReader(min, bArr2);
        if (!sequenceHeader.reducedStillPictureHeader) {
            // A set first bit means the header only re-shows an earlier frame, so the flag is
            // false.
            if (reader.readBit()) {
                this.valid = false;
                return;
            }
            // g is the 2-bit frame type and f is the shown-frame bit. A frame that is not shown is
            // reported as true without reading any further.
            int g = reader.readBits(2);
            boolean f = reader.readBit();
            if (sequenceHeader.decoderModelInfoPresent) {
                throw new Av1NotSupportedException();
            }
            if (!f) {
                this.valid = true;
                return;
            }
            // z starts as true, so for types 0 and 3 this bit is never read, and the later 3-bit
            // skip never happens for those types.
            if (g != 3 && g != 0) {
                z = reader.readBit();
            }
            reader.skipBit();
            if (!sequenceHeader.screenContentToolsSelectable) {
                throw new Av1NotSupportedException();
            }
            if (reader.readBit()) {
                if (!sequenceHeader.integerMvSelectable) {
                    throw new Av1NotSupportedException();
                }
                reader.skipBit();
            }
            if (sequenceHeader.frameIdNumbersPresent) {
                throw new Av1NotSupportedException();
            }
            if (g != 3) {
                reader.skipBit();
            }
            reader.skipBits(sequenceHeader.orderHintBits);
            if (g != 2 && g != 0 && !z) {
                reader.skipBits(3);
            }
            // The final 8 bits are read only for types 1 and 2, while types 0 and 3 keep i at 1
            // and come out true. Example: type 1 with those 8 bits all zero gives false.
            if (g != 3 && g != 0) {
                i = reader.readBits(8);
            }
            if (i != 0) {
                z2 = true;
            }
            this.valid = z2;
            return;
        }
        // Reduced still-picture headers are not parsed at all.
        throw new Av1NotSupportedException();
    }

    @Override
    public boolean isSet() {
        return this.valid;
    }

    @Override
    public boolean test(MediaFrame frame) {
        return this.valid;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Prints the negation of valid, so FALSE_INSTANCE prints expected=true.
                return "IncorrectFragmentation{expected=" + (!this.valid) + "}";
            default:
                return super.toString();
        }
    }

    public FragmentFlag(int kind, boolean z) {
        this.kind = kind;
        this.valid = z;
    }
}
