// Stand-in name for Kotlin's Unit as a function result (library internal).
package unnamed;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
