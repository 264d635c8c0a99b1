// Stands in for Kotlin's Sequence under the name parseChannel holds it; LazySequence is the full type.
package unnamed;

import kotlin.sequences.Sequence;

public interface ItemSequence extends Sequence {
}
