// Stands in for the flow library's source that a StateSink collects from.
package unnamed;

public interface StateSource {
}
