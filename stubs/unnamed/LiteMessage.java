// Stands in for the protobuf lite runtime's generated-message base under the name messages with a
// dynamicMethod(method) switch use; createBuilder asks that switch for a new builder (method 5).
package unnamed;

public abstract class LiteMessage extends MessageBase {

    public abstract Object dynamicMethod(int method);

    @Override
    public final Object dispatch(int method) {
        return dynamicMethod(method);
    }

    public final Object createBuilder() {
        return dynamicMethod(5);
    }
}
