/*
 * Serializes a CacheSizeStats object field by field. encode casts its two arguments, then writes
 * currentCacheSizeBytes under tag 1 and maxCacheSizeBytes under tag 2 into the
 * FieldEncoderContext. The shared INSTANCE and both descriptors are built once in the static
 * block, so every call reuses the same metadata.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {

    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
    public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES_FIELD;
    public static final FieldDescriptor MAX_CACHE_SIZE_BYTES_FIELD;

    static {
        // Each descriptor gets a one-entry property map keyed by the annotation class, whose value
        // holds the field's tag number. The map is wrapped as an unmodifiable copy before the
        // descriptor is built.
        HashMap currentProperties = StringConcat.singletonHashMap(y62.class, new ProtobufTagAnnotation(1));
        CURRENT_CACHE_SIZE_BYTES_FIELD = new FieldDescriptor("currentCacheSizeBytes", StringConcat.unmodifiableCopy(currentProperties));
        HashMap maxProperties = StringConcat.singletonHashMap(y62.class, new ProtobufTagAnnotation(2));
        MAX_CACHE_SIZE_BYTES_FIELD = new FieldDescriptor("maxCacheSizeBytes", StringConcat.unmodifiableCopy(maxProperties));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        CacheSizeStats stats = (CacheSizeStats) obj;
        FieldEncoderContext encoderContext = (FieldEncoderContext) context;
        encoderContext.add(CURRENT_CACHE_SIZE_BYTES_FIELD, stats.currentCacheSizeBytes);
        encoderContext.add(MAX_CACHE_SIZE_BYTES_FIELD, stats.maxCacheSizeBytes);
    }
}
