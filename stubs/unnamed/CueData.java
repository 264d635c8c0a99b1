// Stands in for the media engine's subtitle cue: text or bitmap, and where and how it is laid out.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueData {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public float size;
    public int verticalType;
}
