// Stands in for a collection library's collection that copies its elements straight into an
// array: from offset on, giving the offset after the last one copied.
package unnamed;

public interface CopyableCollection {

    int copyIntoArray(int offset, Object[] elements);
}
