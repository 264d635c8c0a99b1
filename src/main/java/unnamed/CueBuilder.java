/*
 * Collects cue settings in mutable fields and converts them into a CueData. Fields left at
 * -3.4028235E38F or Integer.MIN_VALUE are filled from textAlignment. The alignment codes map as
 * follows: 1 and 4 give ALIGN_NORMAL, 2 gives ALIGN_CENTER, and 3 and 5 give ALIGN_OPPOSITE; any
 * other code gives a null alignment and a warning. The size is then derived from the position and
 * the anchor, and capped by maxSize.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public long startTime = 0L;
    public long endTime = 0L;
    public CharSequence text;
    public int textAlignment = 2;
    /**
     * Feeds cue.line, not cue.position; see build.
     */
    public float position = -3.4028235E38F;
    public int lineType = 1;
    public int lineAnchor = 0;
    /**
     * Feeds cue.position; when unset it becomes 0.0 for alignment 4, 1.0 for alignment 5, and 0.5
     * otherwise.
     */
    public float size = -3.4028235E38F;
    public int textAnchor = Integer.MIN_VALUE;
    public float maxSize = 1.0F;
    public int linePosition = Integer.MIN_VALUE;

    // -3.4028235E38F marks an unset value; unset values are derived from the text alignment.
    public final CueData build() {
        float positionValue = this.size;
        float lineValue = -3.4028235E38F;
        if (positionValue == -3.4028235E38F) {
            int alignment = this.textAlignment;
            if (alignment != 4) {
                if (alignment != 5) {
                    positionValue = 0.5F;
                } else {
                    positionValue = 1.0F;
                }
            } else {
                positionValue = 0.0F;
            }
        }
        int anchor = this.textAnchor;
        // An unset anchor is derived as 0 for alignments 1 and 4, 2 for alignments 3 and 5, and 1
        // for everything else, including the default alignment 2.
        if (anchor == Integer.MIN_VALUE) {
            int alignment = this.textAlignment;
            if (alignment != 1) {
                if (alignment != 3) {
                    if (alignment == 4) {
                        anchor = 0;
                    } else if (alignment != 5) {
                        anchor = 1;
                    } else {
                        anchor = 2;
                    }
                } else {
                    anchor = 2;
                }
            } else {
                anchor = 0;
            }
        }
        CueData cue = new CueData();
        int alignmentType = this.textAlignment;
        Layout.Alignment alignment;
        if (alignmentType != 1) {
            if (alignmentType != 2) {
                if (alignmentType != 3) {
                    if (alignmentType == 4) {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    } else if (alignmentType != 5) {
                        LogUtil.warn("Unknown textAlignment: ", alignmentType, "WebvttCueParser");
                        alignment = null;
                    } else {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }
            } else {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        cue.textAlignment = alignment;
        float rawLine = this.position;
        int type = this.lineType;
        if (rawLine == -3.4028235E38F || type != 0 || !(rawLine < 0.0F) && !(rawLine > 1.0F)) {
            if (rawLine != -3.4028235E38F) {
                lineValue = rawLine;
            } else if (type == 0) {
                lineValue = 1.0F;
            }
        } else {
            lineValue = 1.0F;
        }
        cue.line = lineValue;
        cue.lineType = type;
        cue.lineAnchor = lineAnchor;
        cue.position = positionValue;
        cue.positionAnchor = anchor;
        float max = this.maxSize;
        // The size is the room left on the anchored side. Anchor 0 gives 1 - position, so 0.25
        // gives 0.75. Anchor 1 gives twice the distance to the nearer edge, so 0.3 gives 0.6.
        // Anchor 2 uses the position as it is. Any other explicit anchor goes to
        // Failures.illegalState and build returns null.
        if (anchor != 0) {
            if (anchor != 1) {
                if (anchor != 2) {
                    Failures.illegalState(String.valueOf(anchor));
                    return null;
                }
            } else if (positionValue <= 0.5F) {
                positionValue *= 2.0F;
            } else {
                positionValue = (1.0F - positionValue) * 2.0F;
            }
        } else {
            positionValue = 1.0F - positionValue;
        }
        // Capped by maxSize; with the default 1.0 the cap has no effect on these values.
        cue.size = Math.min(max, positionValue);
        cue.verticalType = linePosition;
        CharSequence text = this.text;
        // A null text leaves the cue's text and bitmap as CueData created them.
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }
        return cue;
    }
}
