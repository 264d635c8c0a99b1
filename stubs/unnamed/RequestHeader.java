// Stands in for the generated protobuf message held in ProtoRequestMessage's header field; the
// schema fills it by reflection and no code reads its members.
package unnamed;

public final class RequestHeader {
}
