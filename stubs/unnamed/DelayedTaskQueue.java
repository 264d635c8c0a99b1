// Stands in for the coroutine library's queue of delayed tasks: a binary min-heap ordered by the
// tasks' due time, each task knowing its index; timestampMs is the queue's time floor, which new
// tasks are clamped to. Callers hold the queue's lock.
package unnamed;

import java.util.Arrays;

public final class DelayedTaskQueue extends TaskHeap {
    public DelayedTask[] tasks;
    public int size;
    public long timestampMs;

    public DelayedTaskQueue(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public final synchronized DelayedTask peek() {
        return this.tasks == null || this.size == 0 ? null : this.tasks[0];
    }

    public final synchronized void add(DelayedTask task) {
        task.setHeap(this);
        if (this.tasks == null) {
            this.tasks = new DelayedTask[4];
        } else if (this.size >= this.tasks.length) {
            this.tasks = Arrays.copyOf(this.tasks, this.size * 2);
        }
        int i = this.size++;
        this.tasks[i] = task;
        task.index = i;
        siftUp(i);
    }

    /** Removes and returns the earliest task, or null when the queue is empty. */
    public final synchronized DelayedTask removeFirst() {
        DelayedTask first = peek();
        if (first != null) {
            removeAt(0);
        }
        return first;
    }

    @Override
    public final synchronized void removeAt(int index) {
        DelayedTask[] a = this.tasks;
        int last = --this.size;
        DelayedTask removed = a[index];
        if (index < last) {
            swap(index, last);
            int parent = (index - 1) / 2;
            if (index > 0 && a[index].compareTo(a[parent]) < 0) {
                siftUp(index);
            } else {
                siftDown(index);
            }
        }
        a[last] = null;
        removed.setHeap(null);
        removed.index = -1;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (this.tasks[parent].compareTo(this.tasks[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    public final void siftDown(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= this.size) {
                return;
            }
            if (child + 1 < this.size && this.tasks[child + 1].compareTo(this.tasks[child]) < 0) {
                child++;
            }
            if (this.tasks[i].compareTo(this.tasks[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    public final void swap(int i, int j) {
        DelayedTask a = this.tasks[i];
        DelayedTask b = this.tasks[j];
        this.tasks[i] = b;
        this.tasks[j] = a;
        b.index = i;
        a.index = j;
    }
}
