/*
 * Reads a JSON object from a reader and returns its nextRequestWaitMillis value as a
 * WaitMillisResult, skipping any fields before it. It throws IOException when the object ends
 * without that field, and the JSON reader is closed on every path.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class WaitMillisParser {

    public abstract long getWaitMillis();

    @NonNull
    public static WaitMillisResult parseWaitMillis(
            @NonNull BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                // Returns at the first match, so fields after it are never read and a repeated key
                // is ignored.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    long value;

                    // The value may arrive either as a quoted string or as a number
                    if (jsonReader.peek() == JsonToken.STRING) {
                        value = Long.parseLong(jsonReader.nextString());
                    } else {
                        value = jsonReader.nextLong();
                    }

                    return new WaitMillisResult(value);
                } else {
                    jsonReader.skipValue();
                }
            }

            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
