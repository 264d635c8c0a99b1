/*
 * An rq2 whose c method yields a qq2 iterator over a char sequence split by the given vy1. Its
 * toString depends on kind: 0 returns the label, 3 wraps it in angle brackets, and any other kind
 * falls back to Object.toString.
 */
package unnamed;

import java.util.Iterator;

public final class LabelKind implements rq2 {
    public static final LabelKind FOLD = new LabelKind("FOLD", 0);
    public static final LabelKind HINGE = new LabelKind("HINGE", 0);
    public final int kind;
    public String label;

    public LabelKind(String str, int i) {
        this.kind = i;
        this.label = str;
    }

    @Override
    public Iterator c(vy1 splitter, CharSequence charSequence) {
        return new qq2(this, splitter, charSequence, 1);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.label;
            case 3:
                return "<" + this.label + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Sets kind 1 and leaves label null, so toString uses the default form.
     */
    public LabelKind() {
        this.kind = 1;
    }
}
