// Stand-in for Kotlin's Sequence under its short library name (library internal).
package unnamed;

public interface ak2 extends KeySequence {
}
