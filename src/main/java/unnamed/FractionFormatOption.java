package unnamed;

import android.os.Bundle;

import java.util.Objects;

/**
 * An immutable format option that pairs a float value and a unit with lower and upper bounds on
 * fraction digits. The constructor validates the bounds. writeTo copies all four fields into a
 * Bundle, and equals and hashCode use the same four fields.
 */
public final class FractionFormatOption extends BundleFormatOption {
    public final float value;
    public final String unit;
    public final int minDigits;
    public final int maxDigits;

    /**
     * @param value          The value to be formatted.
     * @param unit           The measurement unit of the value.
     * @param minDigits      The minimum number of fraction digits ranging from zero (0) to six (6)
     * @param maxDigits      The maximum number of fraction digits ranging from zero (0) to six (6)
     */
    public FractionFormatOption(float value, String unit, int minDigits, int maxDigits) {
        this.value = value;
        // A null unit fails here, before any digit check runs.
        this.unit = java.util.Objects.requireNonNull(unit);
        // Range checks come first and the ordering check last; for example, min 2 and max 1 pass
        // both range checks but fail the third.
        ArgumentChecks.checkArgument(minDigits >= 0 && minDigits <= 6, "Invalid minFractionDigits: %s", minDigits);
        ArgumentChecks.checkArgument(maxDigits >= 0 && maxDigits <= 6, "Invalid maxFractionDigits: %s", maxDigits);
        ArgumentChecks.checkArguments(minDigits <= maxDigits, "Invalid minFractionDigits/maxFractionDigits: %s/%s", minDigits, maxDigits);
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
    }

    @Override
    public final void writeTo(Bundle bundle) {
        // Each field is put under its own fixed key, replacing any entry with that name already in
        // the Bundle.
        bundle.putFloat("value", this.value);
        bundle.putString("unit", this.unit);
        bundle.putInt("minDigits", this.minDigits);
        bundle.putInt("maxDigits", this.maxDigits);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof FractionFormatOption)) {
            return false;
        }
        FractionFormatOption other = (FractionFormatOption) object;
        if (this == other) {
            return true;
        }
        // The float is compared with ==, so two distinct instances holding NaN are never equal.
        return this.value == other.value
                && Objects.equals(this.unit, other.unit)
                && this.minDigits == other.minDigits
                && this.maxDigits == other.maxDigits;
    }

    @Override
    public final int hashCode() {
        Object[] objs = new Object[4];
        objs[0] = this.value;
        objs[1] = this.unit;
        objs[2] = this.minDigits;
        objs[3] = this.maxDigits;
        return Objects.hash(objs);
    }

    @Override
    public final String toString() {
        String string = FractionFormatOption.class.getSimpleName();
        StringBuilder sb = new StringBuilder(string);
        // The printed labels use m-prefixed names that differ from the field names.
        sb.append("{mValue=");
        sb.append(this.value);
        sb.append(", mUnit=");
        sb.append(this.unit);
        sb.append(", mMinFractionDigits=");
        sb.append(this.minDigits);
        sb.append(", mMaxFractionDigits=");
        return Logs.appendWithSuffix(this.maxDigits, "}", sb);
    }
}
