/*
 * Single-method callback that receives one untyped value.
 */
package unnamed;

public interface Callback2 {

    void accept(Object value);
}
