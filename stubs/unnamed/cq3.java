// Stands in for the marker of a Play services binder interface.
package unnamed;

public interface cq3 {
}
