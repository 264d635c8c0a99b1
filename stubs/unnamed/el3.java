// Stands in for a Play services API call under its short name whose result nk3 (kind 1) carries;
// the result only checks that the call is there.
package unnamed;

public interface el3 {
}
