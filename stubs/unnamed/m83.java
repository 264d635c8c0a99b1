// Stands in for the library configuration type that a ConfigProvider hands out; its callers use no
// member of it.
package unnamed;

public interface m83 {
}
