/*
 * Metadata frame with the fixed id "----". It carries domain, description and value strings, and
 * equality compares all three.
 */
package unnamed;

public final class ExtendedTextFrame extends MetadataFrame {
    public final String description;
    public final String domain;
    public final String value;

    public ExtendedTextFrame(String str, String str2, String str3) {
        super("----");
        this.domain = str;
        this.description = str2;
        this.value = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ExtendedTextFrame.class == obj.getClass()) {
            ExtendedTextFrame extendedTextFrame = (ExtendedTextFrame) obj;
            // All three strings are dereferenced, so a frame built with a null field throws
            // NullPointerException here and in hashCode.
            if (this.description.equals(extendedTextFrame.description) && this.domain.equals(extendedTextFrame.domain) && this.value.equals(extendedTextFrame.value)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains domain, then description, through hashStep starting from 527 with 31, then adds
        // the value's hash. This covers the same fields as equals.
        return this.value.hashCode() + StringConcat.hashStep(this.description, StringConcat.hashStep(this.domain, 527, 31), 31);
    }

    @Override
    public final String toString() {
        // The value is left out, so only the id, domain and description appear.
        return new StringBuilder(this.id).append(": domain=").append(this.domain).append(", description=").append(this.description).toString();
    }
}
