package unnamed;

/**
 * Stand-in for the secure-storage plugin's completion of a pending step: a(value) on success,
 * m(error) on failure.
 */
public interface ok2 {
    void a(Object value);

    void m(Throwable error);
}
