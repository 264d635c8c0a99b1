package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueUpdaters extends WindowInsetsBase {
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

    @Override
    public final Marker clearHead(QueueNode node) {
        return (Marker) stateUpdater.getAndSet(node, Marker.EMPTY);
    }

    @Override
    public final QueueEntry clearTail(QueueNode node) {
        return (QueueEntry) tailUpdater.getAndSet(node, QueueEntry.SENTINEL);
    }

    @Override
    public final void lazySetNext(QueueEntry a, QueueEntry b) {
        nextUpdater.lazySet(a, b);
    }

    @Override
    public final void lazySetThread(QueueEntry a, Thread thread) {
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
    public final boolean compareAndSetTail(QueueNode node, QueueEntry expect, QueueEntry update) {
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
