/*
 * Abstract adapter tying AdapterBase to SecondaryAdapterContract, with a public zero-valued NONE
 * constant.
 */
package unnamed;

public abstract class AbstractSocketAdapter2 extends AdapterBase implements SecondaryAdapterContract {

    public static final int NONE = 0;
}
