package unnamed;

/**
 * Stand-in for the JSON library's type adapter factory: create gives the adapter for a type, or null
 * when this factory does not handle it.
 */
public interface n23 {
    m23 create(nu0 gson, t33 typeToken);
}
