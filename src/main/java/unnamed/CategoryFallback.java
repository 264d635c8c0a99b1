package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * kind 1: the channels of a category could not be read from the channel database; onFallback gets
 * the category id on the main thread so the caller can use another list.
 */
public final class CategoryFallback implements Runnable {
    public final ZappingSource source;
    public final String categoryId;
    public final Function1 onFallback;
    public final Function1 onResult;
    public final int kind;

    public CategoryFallback(ZappingSource source, String categoryId, Function1 onFallback, Function1 onResult, int kind) {
        this.source = source;
        this.categoryId = categoryId;
        this.onFallback = onFallback;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.onFallback.invoke(this.categoryId);
    }
}
