// Stands in for the per-id entry a library's store creates on first use; it holds no state yet.
package unnamed;

public final class IdEntry {
}
