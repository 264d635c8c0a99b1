/*
 * Adds nothing to BaseException beyond passing the message through.
 */
package unnamed;

public class LoadException extends BaseException {
    public LoadException(String str) {
        super(str);
    }
}
