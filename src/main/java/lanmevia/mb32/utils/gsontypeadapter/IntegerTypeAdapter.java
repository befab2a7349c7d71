/*
 * Gson adapter that reads any JSON value as an Integer, turning null, booleans and values that are
 * not whole numbers in int range into 0. A null Integer is written as 0. Read errors are
 * swallowed, so one bad field does not stop the parse.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import kotlin.jvm.internal.Intrinsics;

public final class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public final void write(JsonWriter out, Integer value) {
        Intrinsics.checkNotNullParameter(out, "out");
        try {
            if (value == null) {
                value = 0;
            }
            out.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Integer read(JsonReader input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Integer num = 0;
        try {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                num = 0;
            } else if (input.peek() == JsonToken.BOOLEAN) {
                input.nextBoolean();
                num = 0;
            } else if (input.peek() == JsonToken.STRING) {
                String str = input.nextString();
                Intrinsics.checkNotNullExpressionValue(str, "input.nextString()");
                // isDigitsOnly rejects a sign, so "-5" gives 0. "99999999999" passes but overflows
                // parseInt, and the outer catch leaves 0.
                num = TextUtils.isDigitsOnly(str) ? new Integer(Integer.parseInt(str)) : 0;
            } else {
                try {
                    num = Integer.valueOf(input.nextInt());
                } catch (RuntimeException e) {
                    // nextInt throws for 3.5 or for an object or array. skipValue then consumes
                    // the whole value.
                    input.skipValue();
                    num = 0;
                }
            }
        } catch (Exception e) {
        }
        return num;
    }
}
