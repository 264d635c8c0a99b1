// Stands in for the font loader's callback (androidx core): told the typeface once it is loaded.
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceLoaded(Typeface typeface);
}
