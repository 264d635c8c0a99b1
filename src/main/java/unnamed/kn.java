/*
 * Remixes interleaved PCM frames from one channel count to another through coefficient matrices
 * kept per input channel count. i validates the incoming format and derives the output format from
 * the matching matrix. e later looks that matrix up again to convert each frame, so a matrix must
 * be registered for the input channel count before either runs.
 */
package unnamed;

import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class kn extends jg {
    /**
     * Mixing matrices keyed by input channel count.
     */
    public final SparseArray<ln> i = new SparseArray<>();

    @Override // unnamed.jg
    public final vb i(vb format) throws yb {
        int encoding = format.c;
        int channelCount = format.b;
        int sampleRate = format.a;
        // Encoding 2 is read as 16-bit samples and 4 as float samples; a rate or channel count of
        // -1, or any other encoding, is rejected.
        if (sampleRate == -1 || channelCount == -1 || (encoding != 2 && encoding != 4)) {
            throw new yb(format);
        }
        ln matrix = this.i.get(channelCount);
        if (matrix == null) {
            throw new yb(SharedHelpers.concat("No mixing matrix set for input channel count=", channelCount, ". Please call putChannelMixingMatrix() with the appropriate matrix."), format);
        }
        if (matrix.d) {
            return vb.e;
        }
        // Keeps rate and encoding and takes the channel count from the matrix, so 6 input channels
        // with a 6-to-2 matrix give a 2-channel format.
        return new vb(sampleRate, matrix.b, encoding);
    }

    @Override // unnamed.jg
    public final void e(ByteBuffer inputBuffer) {
        int inputChannelCount = this.b.b;
        ln matrix = this.i.get(inputChannelCount);
        // Throws NullPointerException if no matrix exists for the current input channel count.
        matrix.getClass();
        int outputChannelCount = matrix.b;
        int remaining = inputBuffer.remaining();
        int bytesPerFrame = this.b.d;
        // Integer division, so only whole frames are processed.
        int frameCount = remaining / bytesPerFrame;
        ByteBuffer outputBuffer = m(this.c.d * frameCount);
        vb inputFormat = this.b;
        vb outputFormat = this.c;
        boolean inputIs16Bit = inputFormat.c == 2;
        boolean outputIs16Bit = outputFormat.c == 2;
        int matrixInputCount = matrix.a;
        float[] inputSamples = new float[matrixInputCount];
        float[] outputSamples = new float[outputChannelCount];
        for (int frame = 0; frame < frameCount; frame++) {
            // Read one frame, scaled to the value range of the output encoding.
            for (int inChannel = 0; inChannel < matrixInputCount; inChannel++) {
                float sample;
                if (outputIs16Bit) {
                    if (inputIs16Bit) {
                        sample = inputBuffer.getShort();
                    } else {
                        float floatSample = inputBuffer.getFloat();
                        // Negative floats scale by 32768 and positive ones by 32767, so -1.0 maps
                        // to -32768 and 1.0 to 32767.
                        sample = ArrayUtils.clamp((floatSample < 0.0f ? 32768 : 32767) * floatSample, -32768.0f, 32767.0f);
                    }
                } else if (inputIs16Bit) {
                    short shortSample = inputBuffer.getShort();
                    // The inverse scaling, so -32768 reads as -1.0 and 32767 as 1.0.
                    sample = (float) shortSample / (shortSample < 0 ? 32768 : 32767);
                } else {
                    sample = inputBuffer.getFloat();
                }
                inputSamples[inChannel] = sample;
            }
            // Coefficients are stored row by row, one row per input channel.
            for (int outChannel = 0; outChannel < outputChannelCount; outChannel++) {
                for (int inChannel = 0; inChannel < matrixInputCount; inChannel++) {
                    // With 2 inputs mixed to 1 output and coefficients 0.5 and 0.5, samples 1000
                    // and 3000 give 2000.
                    outputSamples[outChannel] = outputSamples[outChannel] + (matrix.c[(outputChannelCount * inChannel) + outChannel] * inputSamples[inChannel]);
                }
                if (outputIs16Bit) {
                    outputBuffer.putShort((short) ArrayUtils.clamp(outputSamples[outChannel], -32768.0f, 32767.0f));
                } else {
                    outputBuffer.putFloat(ArrayUtils.clamp(outputSamples[outChannel], -1.0f, 1.0f));
                }
                // Cleared because the same array accumulates the next frame.
                outputSamples[outChannel] = 0.0f;
            }
        }
        ((Buffer) outputBuffer).flip();
    }
}
