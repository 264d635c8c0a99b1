// Stands in for the media engine's subtitle parser; the engine here is a stand-in that parses
// nothing, and its callers use no member of it.
package unnamed;

public interface ku2 {
}
