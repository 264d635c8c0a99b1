// Stands in for the callback that a native codec's caller sets on it; its callers call nothing of it.
package unnamed;

public interface CodecCallback {
}
