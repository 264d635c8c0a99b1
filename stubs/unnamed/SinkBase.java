// Stands in for the flow library's base of a collected state (StateSink extends it).
package unnamed;

public interface SinkBase {
}
