/*
 * Delegated-property read that returns a value given thisRef and an x51 property.
 */
package unnamed;

public interface PropertyDelegate {
    Object getValue(Object thisRef, x51 property);
}
