// Stands in for kotlin-stdlib's KProperty under its short name: the property a delegate
// (PropertyDelegate) gives the value of.
package unnamed;

public interface x51 extends kotlin.reflect.KProperty {
}
