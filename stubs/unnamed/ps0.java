// Stand-in for Kotlin's three-argument function type under its short library name (kotlin-stdlib's
// Function3 does the work).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ps0 extends Function3 {
}
