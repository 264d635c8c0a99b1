// Stands in for library singletons kept under one name: the image loader's lock and shared disk
// cache, and the protobuf runtime's enum verifier named in a message's schema.
package unnamed;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public static final SharedState ENUM_VERIFIER = INSTANCE;
    public static DiskCache diskCache;
}
