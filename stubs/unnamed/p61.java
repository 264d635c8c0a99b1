// Stands in for Kotlin's lambda base class under its short library name; hands on to
// kotlin.jvm.internal.Lambda, which keeps the arity.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class p61 extends Lambda {
    public p61(int arity) {
        super(arity);
    }
}
