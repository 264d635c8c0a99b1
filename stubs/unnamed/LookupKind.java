// Stands in for the Kotlin reflection library's kind of a looked-up member; keys compare kinds by identity.
package unnamed;

public interface LookupKind {
}
