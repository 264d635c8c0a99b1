// Stands in for the installations library's state listener under its short name: told of a
// failure (a) or of a new entry state (b); true means it is done listening.
package unnamed;

public interface es2 {
    boolean a(Exception exception);

    boolean b(we entry);
}
