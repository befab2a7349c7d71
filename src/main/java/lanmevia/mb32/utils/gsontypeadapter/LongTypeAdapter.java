package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import kotlin.jvm.internal.Intrinsics;

public final class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public final void write(JsonWriter out, Long value) {
        Intrinsics.checkNotNullParameter(out, "out");
        try {
            if (value == null) {
                value = 0L;
            }
            out.value(value.longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Long read(JsonReader input) {

        Intrinsics.checkNotNullParameter(input, "input");
        // Default returned when any branch throws.
        Long valueOf = 0L;
        try {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                valueOf = 0L;
            } else if (input.peek() == JsonToken.BOOLEAN) {
                input.nextBoolean();
                valueOf = 0L;
            } else if (input.peek() == JsonToken.STRING) {
                String str = input.nextString();
                Intrinsics.checkNotNullExpressionValue(str, "input.nextString()");
                // Signs are rejected, so "-5" gives 0L. "" or a value beyond long range passes the
                // check, then parseLong throws and the result stays 0L.
                valueOf = TextUtils.isDigitsOnly(str) ? new Long(Long.parseLong(str)) : 0L;
            }else {
                try {
                    valueOf = Long.valueOf(input.nextLong());
                } catch (RuntimeException e) {
                    input.skipValue();
                    valueOf = 0L;
                }
            }
        } catch (Exception e) {
        }
        return valueOf;
    }
}
