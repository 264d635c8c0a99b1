// Stand-in for the work library's data serializer (library internal), handing on to androidx.work.Data.
package unnamed;

import androidx.work.Data;

public final class Objects2 {
    public static byte[] toByteArray(OutputData data) {
        return Data.toByteArrayInternal(new Data.Builder().putAll(data.values).build());
    }
}
