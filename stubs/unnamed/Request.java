// Stands in for the collections library's array map under the name CollectionIterator uses: keys and
// values in two arrays, s entries long; e(i) is the key at i, h(i) the value at i, f(i) removes the
// entry at i (those after it move down one).
package unnamed;

public final class Request {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int s;

    public final Object e(int index) {
        return this.keys[IndexChecks.checkElementIndex(index, this.s)];
    }

    public final Object h(int index) {
        return this.values[IndexChecks.checkElementIndex(index, this.s)];
    }

    public final Object f(int index) {
        Object removed = h(index);
        int after = this.s - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, after);
        System.arraycopy(this.values, index + 1, this.values, index, after);
        this.s--;
        this.keys[this.s] = null;
        this.values[this.s] = null;
        return removed;
    }
}
