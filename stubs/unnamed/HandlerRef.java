// Stands in for the media library's handler wrapper as its clock hands it out; HandlerHolder is it.
package unnamed;

public interface HandlerRef {
}
