// Stands in for the Kotlin reflection library's owner of a looked-up member (a class or package container).
package unnamed;

public interface LookupOwner {
}
