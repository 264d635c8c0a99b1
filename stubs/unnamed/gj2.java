// Stands in for the item that an ItemCallback is told has changed; the callback's implementer
// decides what it reads from it.
package unnamed;

public interface gj2 {
}
