// Stands in for the protobuf lite runtime's list type of repeated fields under the name generated
// messages use; it is the runtime's list (nr3) that ProtoArrayList implements.
package unnamed;

public interface ProtoList extends nr3 {
}
