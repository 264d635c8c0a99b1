package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

/** Blurs an unwatched episode's cover so it gives nothing away: scaled down to 1/16, then back up. */
public final class SpoilerBlur implements Function1 {
    public static final SpoilerBlur INSTANCE = new SpoilerBlur();

    @Override
    public final Object invoke(Object input) {
        Bitmap bitmap = (Bitmap) input;
        int width = Math.max(1, bitmap.getWidth() / 16);
        int height = Math.max(1, bitmap.getHeight() / 16);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    @Override
    public final String toString() {
        return "SpoilerBlur";
    }
}
