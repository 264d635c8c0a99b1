/*
 * Abstract adapter tying AdapterBase to AdapterContract, with a public zero-valued NONE constant.
 */
package unnamed;

public abstract class AbstractSocketAdapter extends AdapterBase implements AdapterContract {

    public static final int NONE = 0;
}
