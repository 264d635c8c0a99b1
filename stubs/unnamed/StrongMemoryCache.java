// Stands in for the image loader's strong memory cache (bounded or fixed-size), kept beside its weak
// cache.
package unnamed;

public interface StrongMemoryCache {
}
