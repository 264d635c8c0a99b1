package unnamed;

/**
 * Stand-in for a generated protobuf type that message layouts name by class only; the app reads none
 * of its fields.
 */
public final class NestedMessage {
}
