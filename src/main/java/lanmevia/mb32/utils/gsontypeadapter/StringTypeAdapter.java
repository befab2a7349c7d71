/*
 * Gson adapter for String that reads JSON null and empty strings as "" and a number as its literal
 * text, e.g. 42 gives "42".
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import kotlin.jvm.internal.Intrinsics;

public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public final void write(JsonWriter out, String value) throws IOException {
        // Nothing is written when out is null; a null value is written as JSON null.
        if (out != null) {
            out.value(value);
        }
    }

    @Override
    public final String read(JsonReader input) throws IOException {
        Intrinsics.checkNotNull(input);
        String defaultValue = "";
        if (input.peek() == JsonToken.NULL) {
            input.nextNull();
        } else {
            try {
                // A boolean, object or array makes nextString throw IllegalStateException, which
                // is not caught here and reaches the caller.
                String nextString = input.nextString();
                    if(!Intrinsics.areEqual(defaultValue, nextString))
                return nextString;
            } catch (NumberFormatException e) {
            }
        }
        return defaultValue;
    }
}
