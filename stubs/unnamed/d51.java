// Stands in for the JSON library's syntax exception thrown by its type adapters (UriTypeAdapter):
// the same role as JsonFormatException, under the name the adapters use.
package unnamed;

public final class d51 extends JsonFormatException {

    public d51(Throwable cause) {
        super(cause);
    }
}
