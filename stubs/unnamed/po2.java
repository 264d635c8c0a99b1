// Stands in for the image loader's size resolver under its short name: a gives the target size
// (an no2), suspending through the continuation until it is known.
package unnamed;

public interface po2 {
    Object a(c92 continuation);
}
