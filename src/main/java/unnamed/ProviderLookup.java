/*
 * Resolves a provider id to its StatementDatabase.
 */
package unnamed;

public interface ProviderLookup {
    StatementDatabase lookup(String providerId);
}
