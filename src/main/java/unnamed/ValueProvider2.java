/*
 * Adds no members of its own, so any implementation is simply a ProtoList under this type.
 */
package unnamed;

public interface ValueProvider2 extends ProtoList {}
