package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson adapter that never fails a read: null, missing or unreadable values become false, and only
 * a value equal to 1 reads as true.
 */
public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public final void write(JsonWriter out, Boolean value) {
        Intrinsics.checkNotNullParameter(out, "out");
        try {
            if (value == null) {
                value = Boolean.FALSE;
            }
            out.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Boolean read(JsonReader input) {
        Intrinsics.checkNotNullParameter(input, "input");
        try {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                return Boolean.FALSE;
            }

            if (input.peek() == JsonToken.NUMBER) {
                // Only a number equal to 1 is true; 0, 2 or -1 all read as false.
                return !(input.nextDouble() != 1);
            }

            if (input.peek() == JsonToken.STRING) {
                String text = input.nextString();
                Intrinsics.checkNotNullExpressionValue(text, "input.nextString()");

                Double intValue;
                try {
                    // only parse text that has a valid number format
                    if(StringsKt.toDoubleOrNull(text) != null) intValue = Double.parseDouble(text);
					else intValue = null;
                } catch (NumberFormatException e) {
                    intValue = null;
                }
				
                // A string is true only if it passes the format check and parses to 1, so "1" or
                // "1.0" give true while "true", "yes" or "abc" give false.
                if (intValue == null || intValue != 1)
                    return Boolean.FALSE;
                return true;
            }else{
                input.skipValue();
                return Boolean.FALSE;
            }
        } catch (Exception e) {
            // Any read failure yields false instead of propagating, so one bad field does not
            // abort the whole object.
            return Boolean.FALSE;
        }
    }
}
