// Stands in for the protobuf lite runtime's generated builder of EmptyProto; MessageBuilder does the work.
package unnamed;

public final class EmptyProtoBuilder extends MessageBuilder {
    public EmptyProtoBuilder(kr3 defaultInstance) {
        super(defaultInstance);
    }
}
