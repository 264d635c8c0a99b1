// Stands in for the coroutine library's thread-context elements. This stand-in's contexts hold no
// thread-local element, so there is nothing to install or restore.
package unnamed;

public final class ThreadContexts {
    public static Object updateThreadContext(CoroutineContextLike context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(CoroutineContextLike context, Object oldState) {
    }
}
