// Stands in for the activity library's fully-drawn reporter, made lazily for an activity: it keeps
// the executor to report on and the function that reports the activity fully drawn.
package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class LazyInitializer {
    public final Executor executor;
    public final Function0 reportFullyDrawn;

    public LazyInitializer(Executor executor, Function0 reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }
}
