// Stands in for the socket library's adapter base that AbstractSocketAdapter and AbstractSocketAdapter2 share.
package unnamed;

public abstract class AdapterBase {
}
