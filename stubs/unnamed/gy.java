// Stands in for the media engine's segment index of a DASH stream under its short name; its
// callers read no member of it.
package unnamed;

public interface gy {
}
