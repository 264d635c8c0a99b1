// Stands in for the activity library's activity result callback under its short name: g receives
// the result.
package unnamed;

public interface z3 {
    void g(Object result);
}
