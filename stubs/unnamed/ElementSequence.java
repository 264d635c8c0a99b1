// Stand-in for kotlin.sequences.Sequence as the app's code names it.
package unnamed;

public interface ElementSequence extends kotlin.sequences.Sequence {
}
