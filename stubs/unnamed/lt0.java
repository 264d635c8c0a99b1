// Stands in for the media library's format under the short name a codec adapter is asked about; the
// same as Format2 (what is known of one track).
package unnamed;

public class lt0 extends Format2 {

    public lt0(String id, String label, String language, String mimeType, int flags, int width) {
        super(id, label, language, mimeType, flags, width);
    }
}
