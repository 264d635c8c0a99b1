/*
 * An immutable value object made of a product id, an offer token and a billing type. equals and
 * hashCode both cover all three fields, and toString prints them in a fixed format.
 */
package unnamed;

public final class PlatformUserChoiceProduct {
    public final String id;
    public final String offerToken;
    public final BillingProductType type;

    public PlatformUserChoiceProduct(String id, String offerToken, BillingProductType type) {
        // Only id is null-checked: getClass throws NullPointerException. offerToken and type may
        // be null.
        id.getClass();
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        // The exact-class check makes null or any other type unequal before the fields are
        // compared.
        if (obj != null && obj.getClass().equals(PlatformUserChoiceProduct.class)) {
            if (this == obj) {
                return true;
            }

            PlatformUserChoiceProduct other = (PlatformUserChoiceProduct) obj;
            return PreferenceReader.equal(this.id, other.id) && PreferenceReader.equal(this.offerToken, other.offerToken) && PreferenceReader.equal(this.type, other.type);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from the class hash, mixes in id and then offerToken through
        // Logs.combine, and finally adds the hash of type.
        int hashCode = PlatformUserChoiceProduct.class.hashCode();
        hashCode = Logs.combine(this.id, hashCode * 31, 31);
        hashCode = Logs.combine(this.offerToken, hashCode, 31);
        return PreferenceReader.hash(this.type) + hashCode;
    }

    @Override
    public final String toString() {
        return Logs.toStringHelper("PlatformUserChoiceProduct(id=", this.id, ", offerToken=", this.offerToken, ", type=").append(this.type).append(")").toString();
    }
}
