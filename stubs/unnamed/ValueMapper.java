// Stands in for androidx arch's Function: maps one value to another.
package unnamed;

public interface ValueMapper {
    Object apply(Object value);
}
