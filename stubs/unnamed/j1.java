// Stands in for the play-services base of safe-parcelable objects under its short name; the same as
// ParcelableBase.
package unnamed;

public abstract class j1 extends ParcelableBase {
}
