// Stands in for the protobuf runtime's description of a generated message (what its default instance
// hands back for dispatch kind 3).
package unnamed;

public interface SchemaInfo {
}
