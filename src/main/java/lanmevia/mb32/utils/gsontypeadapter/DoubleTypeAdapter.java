/*
 * Gson adapter that turns any JSON value into a Double without throwing: null, booleans and text
 * or values that don't parse all become 0.0. A null Double is written as the number 0.0.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.util.regex.Pattern;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    public final void write(JsonWriter out, Double value) {
        Intrinsics.checkNotNullParameter(out, "out");
        try {
            // A null Double is written as the number 0.0, never as JSON null. Write failures are
            // printed, not rethrown.
            if (value == null) {
                value = 0D;
            }
            out.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Double read(JsonReader input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Double d = 0D;
        try {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                d = 0D;
            } else if (input.peek() == JsonToken.BOOLEAN) {
                input.nextBoolean();
                d = 0D;
            } else if (input.peek() == JsonToken.STRING) {
                String str = input.nextString();
                Intrinsics.checkNotNullExpressionValue(str, "input.nextString()");
                // Only an optional sign followed by digits and dots passes, so "-12.5" gives -12.5
                // while "1e3" or "abc" give 0.0. An empty string or "1.2.3" passes but parseDouble
                // throws, and the outer catch leaves d at 0.0.
                Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"^[-\\\\+]?[.\\\\d]*$\")");
                d = pattern.matcher(str).matches() ? Double.parseDouble(str) : 0D;
            } else {
                try {
                    d = input.nextDouble();
                } catch (RuntimeException e) {
                    // nextDouble throws for an object or array. skipValue consumes the whole value
                    // so the reader stays in step.
                    input.skipValue();
                    d = 0D;
                }
            }
        } catch (Exception e) {
        }
        return d;
    }
}
