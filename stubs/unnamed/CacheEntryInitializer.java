// Stands in for the two lazy values of the image loader's HTTP cache entry, read from its stored
// headers: kind 0 the Cache-Control directives as sent (null when there are none), kind 1 the
// Content-Type as a media type (null when there is none).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CacheEntryInitializer implements Function0 {
    public final CacheEntry2 entry;
    public final int kind;

    public CacheEntryInitializer(CacheEntry2 entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        HeaderList headers = this.entry.varyHeaders;
        String wanted = this.kind == 0 ? "Cache-Control" : "Content-Type";
        String value = null;
        for (int i = 0; i < headers.size(); i++) {
            if (headers.name(i).equalsIgnoreCase(wanted)) {
                value = value == null || this.kind != 0 ? headers.value(i) : value + ", " + headers.value(i);
            }
        }
        if (this.kind == 0 || value == null) {
            return value;
        }
        return MediaTypes.parse(value);
    }
}
