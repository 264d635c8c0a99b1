// Stands in for a library marker type that PlaybackErrorFilter is handed on as; no member is called
// through it.
package unnamed;

public interface jg0 {
}
