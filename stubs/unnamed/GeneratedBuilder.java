// Stands in for the protobuf lite runtime's generated builder of GeneratedConfig; MessageBuilder does the work.
package unnamed;

public final class GeneratedBuilder extends MessageBuilder {
    public GeneratedBuilder(kr3 defaultInstance) {
        super(defaultInstance);
    }
}
