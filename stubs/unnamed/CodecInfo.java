// Stands in for the media engine's description of one decoder: its name, MIME type and whether
// it runs in hardware.
package unnamed;

public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean hardwareAccelerated;

    public CodecInfo(String name, String mimeType, boolean hardwareAccelerated) {
        this.name = name;
        this.mimeType = mimeType;
        this.hardwareAccelerated = hardwareAccelerated;
    }
}
