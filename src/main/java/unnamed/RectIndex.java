/*
 * Abstract per-type table of inset rectangles. Construction loads primary and secondary Rect
 * arrays from an InsetsState's platform insets for each single-bit type mask, and subclasses
 * supply the source and item handling.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class RectIndex {

    /**
     * Both arrays have ten slots, one for each of the ten masks that loadRects visits.
     */
    public final Rect[][] primaryRects = new Rect[10][];
    public final Rect[][] secondaryRects = new Rect[10][];

    public RectIndex(InsetsState source) {
        loadRects(source);
    }

    public RectIndex() {
        // The default constructor loads from a freshly built InsetsState.
        this(new InsetsState());
    }

    public void loadRects(InsetsState source) {
      // Visits each single-bit type mask from 1 to 512.
      for (int index = 1; index <= 512; index = index << 1) {
        List<Rect> rects = source.platformInsets.getRects(index);
        int pos = PreferenceReader.toIndex(index);
        this.primaryRects[pos] = rects.toArray(new Rect[rects.size()]);
        // Mask 8 gets no secondary rectangles, so its secondary slot stays null.
        if (index != 8) {
            List<Rect> secondary = source.platformInsets.getSecondaryRects(index);
            this.secondaryRects[pos] = secondary.toArray(new Rect[secondary.size()]);
        }
      }
    }

    public final void reset() {}

    public abstract InsetsState getSource();

    public abstract void addItem(RectItem item);

    public abstract void removeItem(RectItem item);
}
