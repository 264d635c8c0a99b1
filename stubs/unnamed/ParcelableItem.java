// Stands in for the play-services safe-parcelable held on each side of a parcelable pair.
package unnamed;

public abstract class ParcelableItem extends ParcelableBase {
}
