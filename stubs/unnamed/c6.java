// Stands in for a library's marker of a sentinel value that stands for null.
package unnamed;

public interface c6 {
}
