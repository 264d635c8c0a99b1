/*
 * Value type pairing a gu1 dimension with a label and an integer style. The constructor rejects a
 * null label, passes it through nt1.d and tests whether the result is blank. equals, hashCode and
 * toString all use these same three fields.
 */
package unnamed;

import java.util.Objects;

public final class Metric {
    public final gu1 dimension;
    public final String label;
    public final int semanticStyle;

    public Metric(gu1 dimension, String str, int i) {
        this.dimension = dimension;
        // A null label is rejected here, before nt1.d sees it.
        Objects.requireNonNull(str);
        this.label = nt1.d(str);
        String str2 = this.label;
        int length = str2.length();
        // true while the label holds only whitespace
        boolean z = true;
        int i2 = 0;
        // Walks the label by code points, so a surrogate pair moves i2 by two. Example: "  "
        // leaves z true, while " a" clears z at index 1. An empty label never enters the loop and
        // counts as blank.
        while (true) {
            if (i2 < length) {
                int codePointAt = str2.codePointAt(i2);
                if (!Character.isWhitespace(codePointAt)) {
                    z = false;
                    break;
                }
                i2 += Character.charCount(codePointAt);
            } else {
                break;
            }
        }
        // Passes !z, so zk3.f gets false for an empty or all-whitespace label.
        zk3.f("Metric label is required", !z);
        this.semanticStyle = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Metric) {
            Metric metric = (Metric) obj;
            // Two different objects are equal only when dimension, label and style all match;
            // hashCode hashes the same three values.
            if (this == metric || (this.dimension.equals(metric.dimension) && Objects.equals(this.label, metric.label) && this.semanticStyle == metric.semanticStyle)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.dimension, this.label, Integer.valueOf(this.semanticStyle));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metric{mValue=");
        sb.append(this.dimension);
        sb.append(", mLabel=");
        sb.append(this.label);
        sb.append(", mSemanticStyle=");
        // Logs.finish takes the style, the closing brace and the builder and returns the finished
        // string.
        return Logs.finish(this.semanticStyle, "}", sb);
    }
}
