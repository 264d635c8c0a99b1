// Stands in for the callback that a RequestPair holds; no caller reads anything from it.
package unnamed;

public interface fo2 {
}
