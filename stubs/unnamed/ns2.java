package unnamed;

/**
 * Stand-in for the secure-storage plugin's storage cipher: the cipher that stored values are
 * encrypted with.
 */
public interface ns2 {
}
