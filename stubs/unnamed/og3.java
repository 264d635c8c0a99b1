package unnamed;

/**
 * Stand-in for the protobuf runtime's flag-holder base class that generated flag classes extend.
 */
public abstract class og3 {
}
