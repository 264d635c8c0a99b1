// Stands in for the protobuf runtime's marker of a generated message (or its builder).
package unnamed;

public interface ck3 {
}
