/*
 * Implements the FutureAtomicHelper operations using five AtomicReferenceFieldUpdaters supplied by
 * the caller. Each one points at a field of QueueNode or QueueWaiter. The clear methods swap in a
 * fixed marker and return what was there before. The lazySet methods do ordered writes without a
 * full barrier. The three compare-and-set methods share one retry loop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueUpdaters extends FutureAtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    public QueueUpdaters(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater tailUpdater,
            AtomicReferenceFieldUpdater stateUpdater,
            AtomicReferenceFieldUpdater resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.tailUpdater = tailUpdater;
        this.stateUpdater = stateUpdater;
        this.resultUpdater = resultUpdater;
    }

    /**
     * Despite its name, this swaps the node's state field to Marker.EMPTY and returns the previous
     * marker.
     */
    @Override
    public final Marker clearHead(QueueNode node) {
        return (Marker) stateUpdater.getAndSet(node, Marker.EMPTY);
    }

    /**
     * Swaps the node's tail to QueueWaiter.SENTINEL and returns the waiter that was there.
     */
    @Override
    public final QueueWaiter clearTail(QueueNode node) {
        return (QueueWaiter) tailUpdater.getAndSet(node, QueueWaiter.SENTINEL);
    }

    /**
     * lazySet is an ordered write that other threads may see later than a volatile set would. It
     * suits fields written before the object is published.
     */
    @Override
    public final void lazySetNext(QueueWaiter a, QueueWaiter b) {
        nextUpdater.lazySet(a, b);
    }

    @Override
    public final void lazySetThread(QueueWaiter a, Thread thread) {
        threadUpdater.lazySet(a, thread);
    }

    @Override
    public final boolean compareAndSetState(QueueNode node, Marker expect, Marker update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = stateUpdater;
            if (updater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (updater.get(node) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetResult(QueueNode node, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = resultUpdater;
            if (updater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (updater.get(node) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetTail(QueueNode node, QueueWaiter expect, QueueWaiter update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = tailUpdater;
            if (updater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (updater.get(node) == expect);
        return false;
    }
}
