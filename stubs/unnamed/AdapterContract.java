// Stands in for the socket library's adapter contract that AbstractSocketAdapter takes on.
package unnamed;

public interface AdapterContract {
}
