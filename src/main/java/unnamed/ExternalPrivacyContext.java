/*
 * A value wrapper around one PrequestValue: equality, hashing and the text form all derive from
 * that field, so two instances are equal exactly when their prequest values are equal.
 */
package unnamed;

public final class ExternalPrivacyContext extends EventWrapper {

    public final PrequestValue prequest;

    public ExternalPrivacyContext(PrequestValue prequest) {
        this.prequest = prequest;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : other instanceof ExternalPrivacyContext && this.prequest.equals(((ExternalPrivacyContext)other).prequest);
    }

    @Override
    public final int hashCode() {
        return this.prequest.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
