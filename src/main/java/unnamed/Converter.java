/*
 * Single-method contract that turns an hv2 input into a jv2 result.
 */
package unnamed;

public interface Converter {
    jv2 convert(hv2 input);
}
