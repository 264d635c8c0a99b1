// Stands in for the connection that a RequestPair holds; no caller reads anything from it.
package unnamed;

public interface kc3 {
}
