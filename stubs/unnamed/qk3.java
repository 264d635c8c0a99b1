// Stands in for a Play services API call under its short name whose result nk3 (kind 0) carries;
// the result reads nothing from it.
package unnamed;

public interface qk3 {
}
