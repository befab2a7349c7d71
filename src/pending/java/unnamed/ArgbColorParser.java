/*
 * Reads a color from a JSON stream as three or four numbers, with or without a surrounding array,
 * and returns it as a packed ARGB int from Color.argb.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

public final class ArgbColorParser implements JsonValueParser {
    public static final ArgbColorParser INSTANCE = new ArgbColorParser();

    @Override
    public final Object parse(JsonStreamReader jsonStreamReader, float f) throws IOException {
        double d;
        boolean z = jsonStreamReader.peek() == JsonStreamReader.Token.BEGIN_ARRAY;
        if (z) {
            jsonStreamReader.beginArray();
        }
        double nextDouble = jsonStreamReader.nextDouble();
        double nextDouble2 = jsonStreamReader.nextDouble();
        double nextDouble3 = jsonStreamReader.nextDouble();
        // Alpha is read only when a fourth number follows; otherwise it defaults to 1.0.
        if (jsonStreamReader.peek() == JsonStreamReader.Token.NUMBER) {
            d = jsonStreamReader.nextDouble();
        } else {
            d = 1.0d;
        }
        if (z) {
            jsonStreamReader.endArray();
        }
        // Components given as fractions are scaled to 0..255.
        if (nextDouble <= 1.0d && nextDouble2 <= 1.0d && nextDouble3 <= 1.0d) {
            nextDouble *= 255.0d;
            nextDouble2 *= 255.0d;
            nextDouble3 *= 255.0d;
            // Alpha is scaled only when it is itself a fraction. For example, [0.5, 0.5, 0.5, 0.5]
            // gives 127 for every channel once the int casts truncate 127.5.
            if (d <= 1.0d) {
                d *= 255.0d;
            }
        }
        return Color.argb((int) d, (int) nextDouble, (int) nextDouble2, (int) nextDouble3);
    }
}
