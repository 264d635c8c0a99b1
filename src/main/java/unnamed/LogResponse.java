/*
 * Reads a JSON object from a reader and keeps only its nextRequestWaitMillis value as a
 * LogResponse. Equality, hashing and the text form all depend on that single long.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long j) {
        this.nextRequestWaitMillis = j;
    }

    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Returns on the first nextRequestWaitMillis key. The values of other keys are
                // skipped whole, including nested objects or arrays.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive as a quoted string. For example, "5000" becomes 5000
                    // through Long.parseLong, which throws NumberFormatException on non-numeric
                    // text.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        LogResponse logResponse = new LogResponse(Long.parseLong(jsonReader.nextString()));
                        jsonReader.close();
                        return logResponse;
                    }
                    LogResponse logResponse2 = new LogResponse(jsonReader.nextLong());
                    jsonReader.close();
                    return logResponse2;
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the key, for example for {}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } catch (Throwable th) {
            // Closes the reader on any failure, including the missing-field IOException and parse
            // errors, then rethrows the original throwable.
            jsonReader.close();
            throw th;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogResponse) {
            return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit value into an int the way Long.hashCode does, then XORs it with
        // 1000003. For example, a value of 0 hashes to 1000003.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return Logs.format(sb, this.nextRequestWaitMillis, "}");
    }
}
