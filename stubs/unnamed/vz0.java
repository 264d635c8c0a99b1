// Stands in for a library function type: apply maps a value to a result.
package unnamed;

public interface vz0 {
    Object apply(Object value);
}
