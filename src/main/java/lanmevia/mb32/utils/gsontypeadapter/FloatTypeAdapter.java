/*
 * Gson adapter for Float that reads null, booleans and unparseable values as 0f, but writes every
 * value as a JSON string. So 1.5f is written as "1.5" and a null Float as "0.0". That string form
 * reads back through the string branch, since "0.0" matches the pattern.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.util.regex.Pattern;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import kotlin.jvm.internal.Intrinsics;

public final class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public final Float read(JsonReader input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Float f = 0f;
        try {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                f = 0f;
            } else if (input.peek() == JsonToken.BOOLEAN) {
                input.nextBoolean();
                f = 0f;
            } else if (input.peek() == JsonToken.STRING) {
                String str = input.nextString();
                Intrinsics.checkNotNullExpressionValue(str, "input.nextString()");
                Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"^[-\\\\+]?[.\\\\d]*$\")");
                // An empty string or "1.2.3" passes the pattern but throws in parseFloat, and the
                // outer catch returns 0f.
                f = pattern.matcher(str).matches() ? Float.parseFloat(str) : 0f;
            } else {
                // Non-string tokens are read as text and parsed, so a number 12 becomes 12f. A
                // token that cannot be read as text is skipped and gives 0f.
                String str;
                try {
                    str = input.nextString();
                } catch (RuntimeException e) {
                    input.skipValue();
                    return 0f;
                }
                Intrinsics.checkNotNullExpressionValue(str, "input.nextString()");
                // nextString on a NUMBER token yields its literal text, and Float.valueOf accepts
                // exponents. So a number 1e3 gives 1000f here, while the text "1e3" is rejected by
                // the string branch.
                Float parsed = Float.valueOf(str);
                Intrinsics.checkNotNullExpressionValue(parsed, "{\n                val st…alueOf(str)\n            }");
                Float value = parsed.floatValue();
                f = value;
            }
        } catch (Exception e) {
        }
        return f;
    }

    @Override
    public final void write(JsonWriter out, Float value) {
        Intrinsics.checkNotNullParameter(out, "out");
        try {
            // Write errors are printed and not rethrown.
            if (value == null) {
                value = 0f;
            }
            out.value(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
