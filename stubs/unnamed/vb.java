// Stands in for the media library's audio processor format under its short name: a sample rate,
// b channel count, c encoding, d bytes per frame (-1 when the encoding isn't linear PCM).
package unnamed;

public final class vb {
    public static final vb e = new vb(-1, -1, -1);

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public vb(int sampleRate, int channelCount, int encoding) {
        this.a = sampleRate;
        this.b = channelCount;
        this.c = encoding;
        int depth = PcmFormat.byteDepth(encoding);
        this.d = depth > 0 ? depth * channelCount : -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof vb)) {
            return false;
        }
        vb other = (vb) obj;
        return this.a == other.a && this.b == other.b && this.c == other.c;
    }

    @Override
    public int hashCode() {
        return (this.a * 31 + this.b) * 31 + this.c;
    }

    @Override
    public String toString() {
        return "AudioFormat[sampleRate=" + this.a + ", channelCount=" + this.b + ", encoding=" + this.c + "]";
    }
}
