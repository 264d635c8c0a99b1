/*
 * Holds a message's extension fields in a sorted field map and writes single field values in
 * protobuf wire format. writeField writes a tag, then the value's encoding for its field kind.
 * makeImmutable freezes nested messages and the map once and sets a flag, so repeated calls cost
 * nothing. Equality and hash code come only from the field map.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ProtoMessage {
    public static final int FIRST = 0;
    public final SortedFieldMap fieldSet;
    public boolean immutable;

    static {
        // Builds an immutable empty instance at class load; the result is not stored.
        new ProtoMessage(0);
    }

    // Builds an instance that is made immutable right away.
    public ProtoMessage(int marker) {
        SortedFieldMap empty = SortedFieldMap.empty();
        this.fieldSet = empty;
        makeImmutable();
        // The second call returns at once, because the first one already set immutable.
        makeImmutable();
    }

    public ProtoMessage() {
        this.fieldSet = SortedFieldMap.empty();
    }

    public static void writeField(CodedOutput codedOutput, FieldKind fieldType, int i, Object obj) throws IOException {
        // A group is framed by a start tag (wire type 3) and an end tag (wire type 4) around the
        // message, with no length prefix.
        if (fieldType == FieldKind.GROUP) {
            BaseMessage message = (BaseMessage) obj;
            codedOutput.writeTag(i, 3);
            message.writeTo(codedOutput);
            codedOutput.writeTag(i, 4);
        } else {
            codedOutput.writeTag(i, fieldType.wireType);
            switch (fieldType.ordinal()) {
                case 0:
                    // Raw bit copies keep every double and float bit pattern, including NaN
                    // payloads.
                    codedOutput.writeFixed64(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                    return;
                case 1:
                    codedOutput.writeFixed32(Float.floatToRawIntBits(((Float) obj).floatValue()));
                    return;
                case 2:
                    codedOutput.writeVarint64((Long) obj);
                    return;
                case 3:
                    codedOutput.writeVarint64((Long) obj);
                    return;
                case 4:
                    codedOutput.writeInt32((Integer) obj);
                    return;
                case 5:
                    codedOutput.writeFixed64((Long) obj);
                    return;
                case 6:
                    codedOutput.writeFixed32((Integer) obj);
                    return;
                case 7:
                    // A boolean is written as one byte, 1 or 0.
                    codedOutput.writeRawByte((byte) (((Boolean) obj).booleanValue() ? 1 : 0));
                    return;
                case 8:
                    if (obj instanceof ByteChunk) {
                        codedOutput.writeBytes((ByteChunk) obj);
                        return;
                    } else {
                        codedOutput.writeString((String) obj);
                        return;
                    }
                case 9:
                    ((BaseMessage) obj).writeTo(codedOutput);
                    return;
                case 10: {
                    BaseMessage message = (BaseMessage) obj;
                    // A length-delimited message is written as its serialized size first, then its
                    // bytes.
                    codedOutput.writeVarint32(((Sizable) message).serializedSize(null));
                    message.writeTo(codedOutput);
                    return;
                }
                case 11:
                    if (obj instanceof ByteChunk) {
                        codedOutput.writeBytes((ByteChunk) obj);
                        return;
                    } else {
                        // A byte array is written as a varint length followed by the raw bytes;
                        // ByteChunk values use their own writer.
                        byte[] bytes = (byte[]) obj;
                        int length = bytes.length;
                        codedOutput.writeVarint32(length);
                        codedOutput.writeRaw(bytes, 0, length);
                        return;
                    }
                case 12:
                    codedOutput.writeVarint32((Integer) obj);
                    return;
                case 13:
                    codedOutput.writeInt32((Integer) obj);
                    return;
                case 14:
                    codedOutput.writeFixed32((Integer) obj);
                    return;
                case 15:
                    codedOutput.writeFixed64((Long) obj);
                    return;
                case 16:
                    int intValue = ((Integer) obj).intValue();
                    // Zigzag encoding maps signed values to small unsigned ones: -1 gives (-1) ^
                    // (-2) = 1, and 1 gives 0 ^ 2 = 2.
                    codedOutput.writeVarint32((intValue >> 31) ^ (intValue << 1));
                    return;
                case 17:
                    long longValue = ((Long) obj).longValue();
                    codedOutput.writeVarint64((longValue >> 63) ^ (longValue << 1));
                    return;
                default:
                    return;
            }
        }
    }

    public final void makeImmutable() {
        SortedFieldMap fieldSet;
        // The flag makes the method idempotent.
        if (this.immutable) {
            return;
        }
        fieldSet = this.fieldSet;
        int size = fieldSet.entries.size();
        for (int i = 0; i < size; i++) {
            Map.Entry entryAt = fieldSet.entryAt(i);
            // Each nested value is frozen through its schema first and then on its own.
            if (entryAt.getValue() instanceof Sizable) {
                Sizable value = (Sizable) entryAt.getValue();
                SchemaRegistry.INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
                value.makeImmutable();
            }
        }
        // When the map is not yet frozen, any entry, in the array or the overflow, ends in
        // throwClassCast, so freezing goes on only for an empty or already frozen map.
        if (!fieldSet.isImmutable) {
            if (fieldSet.entries.size() > 0) {
                fieldSet.entryAt(0).getKey().getClass();
                PlaybackErrorFilter.throwClassCast();
                return;
            }
            Iterator overflowEntries = fieldSet.overflowEntries().iterator();
            if (overflowEntries.hasNext()) {
                ((Map.Entry) overflowEntries.next()).getKey().getClass();
                PlaybackErrorFilter.throwClassCast();
                return;
            }
        }
        if (!fieldSet.isImmutable) {
            // Empty maps become the shared empty map; others are wrapped as unmodifiable views.
            fieldSet.fields = fieldSet.fields.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.fields);
            fieldSet.overflow = fieldSet.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.overflow);
            fieldSet.isImmutable = true;
        }
        this.immutable = true;
    }

    @Override // java.lang.Object
    public final Object clone() {
        ProtoMessage protoMessage = new ProtoMessage();
        SortedFieldMap fieldSet = this.fieldSet;
        // Only a field set with no entries at all clones into a fresh empty message; any entry
        // leads to a throw.
        if (fieldSet.entries.size() <= 0) {
            Iterator overflowEntries = fieldSet.overflowEntries().iterator();
            if (!overflowEntries.hasNext()) {
                return protoMessage;
            }
            Map.Entry next = (Map.Entry) overflowEntries.next();
            if (next.getKey() == null) {
                next.getValue();
                throw null;
            }
            PlaybackErrorFilter.throwClassCast();
            return null;
        }
        Map.Entry entryAt = fieldSet.entryAt(0);
        if (entryAt.getKey() == null) {
            entryAt.getValue();
            throw null;
        }
        PlaybackErrorFilter.throwClassCast();
        return null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProtoMessage) {
            return this.fieldSet.equals(((ProtoMessage) obj).fieldSet);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.fieldSet.hashCode();
    }
}
