// Stands in for kotlin-stdlib's Intrinsics under the name the image loader uses: b is areEqual.
package unnamed;

public final class Intrinsics {
    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** androidx core's ContextCompat.getDrawable, under the name the media route volume row uses. */
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
