// Stands in for the protobuf runtime's builder of a SourceMessage: it starts from the default
// instance.
package unnamed;

public class SourceMessageBuilder {
    public final SourceMessage defaultInstance;

    public SourceMessageBuilder(SourceMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
