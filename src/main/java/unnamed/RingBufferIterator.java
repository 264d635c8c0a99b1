/*
 * Walks a RingBuffer in order from its start index, wrapping modulo capacity, for the size taken
 * at construction. For example, capacity 4, start 3 and size 2 gives slots 3 then 0.
 */
package unnamed;

public final class RingBufferIterator extends AbstractIterator {
    public final RingBuffer queue;
    public int remaining;
    public int readIndex;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.queue = ringBuffer;
        this.remaining = ringBuffer.size;
        this.readIndex = ringBuffer.startIndex;
    }

    @Override
    public final void computeNext() {
        // Sets state 2 once the count is used up, and otherwise sets state 1 with the next slot's
        // value.
        if (this.remaining == 0) {
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.queue;
        Object[] objArr = ringBuffer.buffer;
        int i = this.readIndex;
        this.nextValue = objArr[i];
        this.state = 1;
        this.readIndex = (i + 1) % ringBuffer.capacity;
        this.remaining--;
    }
}
