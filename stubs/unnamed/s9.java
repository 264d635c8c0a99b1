// Stands in for the collections library's array set: values in an array r, size s; b removes at an
// index.
package unnamed;

public final class s9 {
    public Object[] r = new Object[0];
    public int s;

    public final Object b(int index) {
        Object removed = this.r[index];
        System.arraycopy(this.r, index + 1, this.r, index, this.s - index - 1);
        this.s--;
        this.r[this.s] = null;
        return removed;
    }
}
