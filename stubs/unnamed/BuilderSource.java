// Stands in for a protobuf generated message type that a MessageBuilder starts from (library internal).
package unnamed;

public abstract class BuilderSource extends kr3 {
}
