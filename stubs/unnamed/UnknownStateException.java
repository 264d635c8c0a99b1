// Stands in for Kotlin's exception for a `when` that matched no branch (kotlin.NoWhenBranchMatchedException).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class UnknownStateException extends NoWhenBranchMatchedException {
}
