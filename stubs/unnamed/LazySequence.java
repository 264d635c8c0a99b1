// Stands in for Kotlin's Sequence: a lazily iterated source of values (kotlin.sequences.Sequence).
package unnamed;

import kotlin.sequences.Sequence;

public interface LazySequence extends Sequence, ValueSequence, ItemSequence {
}
