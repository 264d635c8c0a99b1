// Stands in for the collections library's fixed-capacity ring buffer: size elements live from
// startIndex on, wrapping at capacity.
package unnamed;

public final class RingBuffer {
    public final Object[] buffer;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingBuffer(int capacity) {
        this.buffer = new Object[capacity];
        this.capacity = capacity;
    }
}
