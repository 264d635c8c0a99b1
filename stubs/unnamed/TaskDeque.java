// Stands in for the coroutine library's task deque of an event loop (kotlin's ArrayDeque of queued
// tasks): the JDK's ArrayDeque does the work.
package unnamed;

import java.util.ArrayDeque;

public final class TaskDeque extends ArrayDeque<Object> {
}
