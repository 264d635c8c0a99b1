// Stands in for the value type that a Callback3 is handed; its callers read no member of it.
package unnamed;

public interface CallbackValue {
}
