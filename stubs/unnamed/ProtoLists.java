// Stands in for the protobuf lite runtime's accessor of the shared empty repeated-field list.
package unnamed;

public final class ProtoLists {
    public static final ProtoList EMPTY = ProtoArrayList.EMPTY_LIST;
}
