// Stands in for a library task queue's group: tasks of one group wait here until a slot is free.
package unnamed;

import java.util.ArrayDeque;

public final class TaskGroup {
    public final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
}
