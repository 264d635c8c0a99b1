/*
 * Encoder that writes a blob entry into a field context as two fields: its raw bytes under the
 * clearBlob descriptor and its item list under encryptedBlob. One shared INSTANCE is exposed.
 * encode casts both arguments, so it needs an entry that is also a BlobHolder and a context that
 * is a FieldEncoderContext.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class BlobDataEncoder implements ObjectEncoder {
    public static final BlobDataEncoder INSTANCE = new BlobDataEncoder();

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        BlobEntry blobEntry = (BlobEntry) obj;
        FieldEncoderContext fieldEncoderContext = (FieldEncoderContext) obj2;
        byte[] bytes = ((BlobHolder) blobEntry).bytes;
        fieldEncoderContext.add(CLEAR_BLOB_KEY, bytes);
        List list = ((BlobHolder) blobEntry).items;
        fieldEncoderContext.add(ENCRYPTED_BLOB_KEY, list);
    }

    public static final FieldDescriptor CLEAR_BLOB_KEY = FieldDescriptor.of("clearBlob");
    public static final FieldDescriptor ENCRYPTED_BLOB_KEY = FieldDescriptor.of("encryptedBlob");
}
