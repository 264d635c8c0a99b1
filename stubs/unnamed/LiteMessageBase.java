// Stands in for the protobuf lite runtime's generated-message base under the name messages with a
// handleMethod(method) switch use; createBuilder asks that switch for a new builder (method 5).
package unnamed;

public abstract class LiteMessageBase extends MessageBase {

    public abstract Object handleMethod(int method);

    @Override
    public final Object dispatch(int method) {
        return handleMethod(method);
    }

    public final Object createBuilder() {
        return handleMethod(5);
    }
}
