/*
 * Callback that receives a gj2 item together with its int position.
 */
package unnamed;

public interface ItemCallback {
    void onItemChanged(gj2 item, int position);
}
