/*
 * Pairs a bitmap drawable with a flag recording whether it came from memory, and gives the pair
 * value equality over both fields.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class CachedDrawable {
    public final BitmapDrawable drawable;
    public final boolean fromMemory;

    public CachedDrawable(BitmapDrawable bitmapDrawable, boolean z) {
        this.drawable = bitmapDrawable;
        this.fromMemory = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CachedDrawable) {
                CachedDrawable cachedDrawable = (CachedDrawable) obj;
                return this.drawable.equals(cachedDrawable.drawable) && this.fromMemory == cachedDrawable.fromMemory;
            }
            return false;
        }
        return true;
    }

    /**
     * Matches equals: the drawable's hash × 31 plus the flag's hash; both methods dereference
     * drawable, so it must be non-null.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.fromMemory) + (this.drawable.hashCode() * 31);
    }
}
