/*
 * Immutable holder for five strings, any of which may be null. equals and hashCode compare all
 * five fields by content and position, so equal tuples behave as the same key in hash-based
 * collections.
 */
package unnamed;

import java.util.Objects;

public final class StringQuintuple {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public StringQuintuple(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof StringQuintuple)) {
            return false;
        }
        StringQuintuple other = (StringQuintuple) obj;
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second) && Objects.equals(this.third, other.third) && Objects.equals(this.fourth, other.fourth) && Objects.equals(this.fifth, other.fifth);
    }

    @Override
    public final int hashCode() {
        // Starts at 17*31 = 527, adds each field's hash and multiplies by 31 between fields, with
        // null counting as 0. With all five fields null the result is 527 * 31^4 = 486,695,567;
        // larger hashes wrap on int overflow.
        int result = (527 + (this.first != null ? this.first.hashCode() : 0)) * 31;
        result = (result + (this.second != null ? this.second.hashCode() : 0)) * 31;
        result = (result + (this.third != null ? this.third.hashCode() : 0)) * 31;
        result = (result + (this.fourth != null ? this.fourth.hashCode() : 0)) * 31;
        return result + (this.fifth != null ? this.fifth.hashCode() : 0);
    }
}
