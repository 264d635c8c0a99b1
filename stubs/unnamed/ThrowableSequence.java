// Stand-in for two kotlin-stdlib sequences: generateSequence(seed, next), as used to walk a
// throwable's cause chain, and File.walkBottomUp(), which lists a folder's files before the folder.
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThrowableSequence implements Iterable, kotlin.sequences.Sequence {
    public final Function0 seed;
    public final Function1 nextFunction;
    public final File root;

    public ThrowableSequence(Function0 seed, Function1 nextFunction, int kind) {
        this.seed = seed;
        this.nextFunction = nextFunction;
        this.root = null;
    }

    public ThrowableSequence(File root) {
        this.seed = null;
        this.nextFunction = null;
        this.root = root;
    }

    @Override
    public final Iterator iterator() {
        if (this.root != null) {
            return FilesKt.walkBottomUp(this.root).iterator();
        }
        Function0 seed = this.seed;
        Function1 nextFunction = this.nextFunction;
        return new Iterator() {
            Object next = seed.invoke();

            @Override
            public boolean hasNext() {
                return this.next != null;
            }

            @Override
            public Object next() {
                if (this.next == null) {
                    throw new NoSuchElementException();
                }
                Object value = this.next;
                this.next = nextFunction.invoke(value);
                return value;
            }
        };
    }
}
