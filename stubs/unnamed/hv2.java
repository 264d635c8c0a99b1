// Stands in for the input that a Converter maps; no caller reads anything from it.
package unnamed;

public interface hv2 {
}
