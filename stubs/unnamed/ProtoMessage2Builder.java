// Stands in for the protobuf lite runtime's generated builder of ProtoMessage2: a plain builder
// over the message's default instance.
package unnamed;

public final class ProtoMessage2Builder extends MessageBuilder {
    public ProtoMessage2Builder(kr3 defaultInstance) {
        super(defaultInstance);
    }
}
