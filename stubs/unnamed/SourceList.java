// Stands in for the collections library's immutable list that a read-only view wraps.
package unnamed;

public interface SourceList {
    boolean isPartialView();

    int size();
}
