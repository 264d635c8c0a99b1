// Stand-in for kotlin-stdlib's sequence-builder iterator behind chunked(): nextStep produces the
// chunks one at a time.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ChunkIterator implements Iterator<List> {
    public ChunkProducer nextStep;
    public List pending;

    @Override
    public final boolean hasNext() {
        if (this.pending == null) {
            this.pending = this.nextStep.produce();
        }
        return this.pending != null;
    }

    @Override
    public final List next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        List chunk = this.pending;
        this.pending = null;
        return chunk;
    }
}
