// Stands in for small library helpers reached under this name: kotlin-stdlib's equality and
// lateinit checks, the coroutine library's launch (handing on to kotlinx.coroutines), and a
// collection library's removal of filtered elements from a list whose set() failed.
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class CommonUtils {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Starts block on the given dispatcher (a kotlin CoroutineContext), not tied to any parent job. */
    public static CancellableJob launch(CoroutineScopeLike scope, Object dispatcher, CoroutineStart start, Function2 block, int defaultsMask) {
        CoroutineContext context = dispatcher instanceof CoroutineContext ? (CoroutineContext) dispatcher : EmptyCoroutineContext.INSTANCE;
        if ((defaultsMask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return new CancellableJob(BuildersKt.launch(GlobalScope.INSTANCE, context, start, block));
    }

    /**
     * Finishes removing the elements that filter accepts when the list refused set() at index
     * from: the kept elements already sit below to, so every slot from to up to from goes, and
     * above from only the accepted elements go.
     */
    public static void removeRemainingMatches(List list, ElementFilter filter, int to, int from) {
        for (int i = list.size() - 1; i > from; i--) {
            if (filter.apply(list.get(i))) {
                list.remove(i);
            }
        }
        for (int i = from - 1; i >= to; i--) {
            list.remove(i);
        }
    }
}
