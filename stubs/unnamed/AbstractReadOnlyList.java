// Stands in for Kotlin's read-only AbstractList that the app was built with; hands on to
// kotlin.collections.AbstractList, so subclasses give only getSize() and get(int).
package unnamed;

public abstract class AbstractReadOnlyList extends kotlin.collections.AbstractList {

    public AbstractReadOnlyList(int unused) {
        super();
    }
}
