// Stand-in for kotlin-stdlib's chunking step: takes up to CHUNK_SIZE elements from the source per
// chunk, the last chunk holding what is left.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChunkProducer {
    /** The chunk size the caller splits SQL parameter lists with. */
    public static final int CHUNK_SIZE = 900;

    public final Iterator source;
    public final ChunkIterator builder;
    public Object scope;

    public ChunkProducer(Iterator source, ChunkIterator builder) {
        this.source = source;
        this.builder = builder;
    }

    /** The next chunk, or null once the source is used up. */
    public final List produce() {
        if (!this.source.hasNext()) {
            return null;
        }
        ArrayList chunk = new ArrayList(CHUNK_SIZE);
        while (chunk.size() < CHUNK_SIZE && this.source.hasNext()) {
            chunk.add(this.source.next());
        }
        return chunk;
    }
}
