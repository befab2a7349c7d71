/*
 * Reads a point from a Lottie JSON stream and scales it. Arrays and objects go to
 * JsonParseUtils.jsonToPoint, while a bare pair of numbers is read here, and any other token
 * throws.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class PointJsonAdapter implements JsonValueParser {
    public static final PointJsonAdapter INSTANCE = new PointJsonAdapter();

    @Override
    public final Object parseValue(LottieJsonReader value, float scale) throws IOException {
        LottieJsonReader.Token next = value.peek();
        PointF pointF;
        if (next == LottieJsonReader.Token.BEGIN_ARRAY) {
            pointF = JsonParseUtils.jsonToPoint(value, scale);
        } else if (next == LottieJsonReader.Token.BEGIN_OBJECT) {
            pointF = JsonParseUtils.jsonToPoint(value, scale);
        } else if (next == LottieJsonReader.Token.NUMBER) {
            float k = (float) value.nextDouble();
            float k2 = (float) value.nextDouble();
            // Extra values after the two numbers are skipped so no values remain unread at this
            // level. For example, 2, 3 with scale 1.5 gives (3.0, 4.5).
            while (value.hasNext()) {
                value.skipValue();
            }
            return new PointF(k * scale, k2 * scale);
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + next);
        }
        return pointF;
    }
}
