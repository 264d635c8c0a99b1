// Stands in for a library's observer of changed values. Callers reach it as onChanged or as
// dispatch: an implementer gives one of the two, and the other hands on to it.
package unnamed;

public interface Callback5 {

    default void onChanged(Object value) {
        dispatch(value);
    }

    default void dispatch(Object value) {
        onChanged(value);
    }
}
