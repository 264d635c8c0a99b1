// Stands in for the protobuf library's field visitor under its short name (kind 0): it puts each
// field of a nested message into the so1 record, a varint as a Long, a nested message as its reader,
// and skips the other wire types.
package unnamed;

public final class po1 implements ps0 {
    public final Object target;
    public final int kind;

    public po1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fieldNumber, Object wireType, Object reader) {
        so1 record = (so1) this.target;
        ro1 fieldReader = (ro1) reader;
        int type = (Integer) wireType;
        if (type == 0) {
            record.fields.put((Integer) fieldNumber, fieldReader.readLong());
        } else if (type == 2) {
            record.fields.put((Integer) fieldNumber, fieldReader.nestedReader());
        } else {
            fieldReader.skipField(type);
        }
        return r43.a;
    }
}
