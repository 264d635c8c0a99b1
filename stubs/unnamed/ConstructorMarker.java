// Stands in for kotlin-stdlib's DefaultConstructorMarker: the type of the last parameter of a
// constructor that fills in default arguments. It is never made; callers pass null.
package unnamed;

public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
