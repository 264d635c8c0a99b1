package unnamed;

import java.util.List;

/**
 * Stand-in for the protobuf runtime's list of repeated field values: a(capacity) gives a mutable copy
 * with room for capacity elements.
 */
public interface nr3 extends List {
    nr3 a(int capacity);
}
