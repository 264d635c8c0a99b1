// Stands in for the media library's channel mixing matrix under its short name: a input channels,
// b output channels, c the coefficients row by row (one row per input channel), d whether it is the
// identity (the mix would change nothing).
package unnamed;

public final class ln {
    public final int a;
    public final int b;
    public final float[] c;
    public final boolean d;

    public ln(int inputChannelCount, int outputChannelCount, float[] coefficients) {
        if (coefficients.length != inputChannelCount * outputChannelCount) {
            throw new IllegalArgumentException("Coefficient array length is invalid.");
        }
        this.a = inputChannelCount;
        this.b = outputChannelCount;
        this.c = coefficients;
        boolean identity = inputChannelCount == outputChannelCount;
        for (int in = 0; in < inputChannelCount && identity; in++) {
            for (int out = 0; out < outputChannelCount; out++) {
                if (coefficients[in * outputChannelCount + out] != (in == out ? 1.0f : 0.0f)) {
                    identity = false;
                    break;
                }
            }
        }
        this.d = identity;
    }
}
