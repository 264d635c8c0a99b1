// Stands in for the telemetry library's blob record base (BlobHolder is its value type).
package unnamed;

public abstract class BlobEntry {
}
