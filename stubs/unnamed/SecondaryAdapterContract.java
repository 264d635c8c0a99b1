// Stands in for the socket library's second adapter contract that AbstractSocketAdapter2 takes on.
package unnamed;

public interface SecondaryAdapterContract {
}
