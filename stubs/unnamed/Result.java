// Stand-in for the result a Flutter method call is answered through (host side).
package unnamed;

public interface Result extends km1 {
}
