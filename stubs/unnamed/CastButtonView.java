// Stands in for the cast library's route button. Pressing it looks for cast devices; there are
// never any, so the press does nothing beyond the normal click.
package unnamed;

import android.content.Context;
import android.widget.ImageButton;

public final class CastButtonView extends ImageButton {
    public CastButtonView(Context context) {
        super(context);
    }
}
