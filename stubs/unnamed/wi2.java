// Stands in for the secure storage plugin's step callback under its short name: a(result) when a
// step succeeds, m(error) when it fails.
package unnamed;

public interface wi2 {
    void a(Object result);

    void m(Exception error);
}
