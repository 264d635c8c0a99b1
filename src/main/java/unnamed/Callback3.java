/*
 * Callback interface that receives a single CallbackValue result through onResult.
 */
package unnamed;

public interface Callback3 {
    void onResult(CallbackValue value);
}
