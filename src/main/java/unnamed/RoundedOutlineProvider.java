package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a view of the programme card to a rounded rectangle; kind 2 is the card's icon (10 dp corners). */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final ProgressStatusView owner;
    public final int kind;

    public RoundedOutlineProvider(ProgressStatusView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10 * this.owner.density);
    }
}
