// Stands in for a library's one-argument callback that returns nothing.
package unnamed;

public interface Callback4 {

    void invoke(Object value);
}
