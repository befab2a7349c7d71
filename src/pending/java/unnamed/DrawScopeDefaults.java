/*
 * Static helpers that fill in default arguments for DrawScope drawing calls and then forward to
 * the matching receiver method. Each helper takes an int mask in which each set bit replaces one
 * parameter with a fixed value such as Offset.c, Fill.a, a null filter, alpha 1.0f or
 * DrawScope.Companion.b. Where no parameter exists, a clear bit falls back to a hard-coded value
 * instead. The rectangle helpers derive their default size with sizeMinusOffset from receiver.c()
 * and the offset chosen earlier, so the defaulting order inside each method matters.
 */
package unnamed;

import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSizeKt;

public final class DrawScopeDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        DrawScope.Companion companion = DrawScope.S4;
    }

    /**
     * Bit 2 sets f to Size.d(receiver.c()) / 2, bit 4 sets center to receiver.O0(), bit 16 swaps
     * style for Fill.a, and bit 64 makes the last argument DrawScope.Companion.b instead of 0.
     * Alpha has no parameter: it is 1.0f when bit 8 is set and 0.0f otherwise. Example: mask 10
     * (bits 2 and 8) passes f = Size.d(receiver.c()) / 2, the given center and style, and alpha
     * 1.0f.
     */
    public static void drawCircle(DrawScope receiver, long color, float f, long center, DrawStyle style, int mask) {
        DrawStyle fill;
        float f2;
        if ((mask & 2) != 0) {
            f = Size.d(receiver.c()) / 2.0f;
        }
        if ((mask & 4) != 0) {
            center = receiver.O0();
        }
        float alpha = 1.0f;
        if ((mask & 8) == 0) {
            alpha = 0.0f;
        }
        if ((mask & 16) != 0) {
            f2 = alpha;
            fill = Fill.a;
        } else {
            f2 = alpha;
            fill = style;
        }
        receiver.t0(color, f, center, f2, fill, null, (mask & 64) == 0 ? 0 : DrawScope.Companion.b);
    }

    /**
     * Bit 2 sets j to IntOffset.c, and bit 4 sets j2 from the bitmap's width and height through
     * IntSizeKt.a. The fourth argument depends only on the mask: IntOffset.c with bit 8, 0L
     * without it. Bits 32, 64 and 128 choose alpha 1.0f, Fill.a and a null filter; without them
     * the call gets alpha, null and colorFilter. Bit 256 chooses DrawScope.Companion.b over 0, and
     * bit 512 chooses DrawScope.Companion.c over filterQuality.
     */
    public static void drawImageRect(DrawScope receiver, ImageBitmap imageBitmap, long j, long j2, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        long dstOffset;
        if ((mask & 2) != 0) {
            j = IntOffset.c;
        }
        if ((mask & 4) != 0) {
            j2 = IntSizeKt.a(imageBitmap.getWidth(), imageBitmap.getHeight());
        }
        if ((mask & 8) != 0) {
            dstOffset = IntOffset.c;
        } else {
            dstOffset = 0L;
        }
        // j2 is read after bit 4 may have replaced it. So a mask with both bits 4 and 16 passes
        // the bitmap's dimensions as both the third and fifth arguments.
        long j3 = (mask & 16) != 0 ? j2 : dstSize;
        float f = (mask & 32) != 0 ? 1.0f : alpha;
        Fill fill = (mask & 64) != 0 ? Fill.a : null;
        ColorFilter colorFilter2 = (mask & 128) != 0 ? null : colorFilter;
        int b2 = (mask & 256) != 0 ? DrawScope.Companion.b : 0;
        receiver.Q0(imageBitmap, j, j2, dstOffset, j3, f, fill, colorFilter2, b2, (mask & 512) != 0 ? DrawScope.Companion.c : filterQuality);
    }

    /**
     * Only the bitmap and the color filter come from the caller. The offset (Offset.c), alpha
     * (1.0f), style (Fill.a) and last argument (DrawScope.Companion.b) are fixed.
     */
    public static void drawImage(DrawScope drawScope, ImageBitmap imageBitmap, ColorFilter colorFilter) {
        long offset = Offset.c;
        Fill fill = Fill.a;
        drawScope.k0(imageBitmap, offset, 1.0f, fill, colorFilter, DrawScope.Companion.b);
    }

    /**
     * The width is f unless bit 8 is set, which makes it 0.0f. Bit 64 forces alpha to 1.0f, and
     * bit 256 changes the last argument from 0 to DrawScope.Companion.b. The fifth argument is
     * always 0, and the sixth and eighth are always null.
     */
    public static void drawLineWithBrush(DrawScope receiver, Brush brush, long start, long end, float f, float alpha, int mask) {
        float strokeWidth = 0.0f;
        if ((mask & 8) == 0) {
            strokeWidth = f;
        }
        float alpha2 = (mask & 64) != 0 ? 1.0f : alpha;
        receiver.J0(brush, start, end, strokeWidth, 0, null, alpha2, null, (mask & 256) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * As in the brush variant, bit 8 sets the width to 0.0f; bit 16 also sets i to 0. Alpha has no
     * parameter: it is 1.0f with bit 64 and 0.0f otherwise. Example: mask 256 passes width f, i,
     * alpha 0.0f and DrawScope.Companion.b.
     */
    public static void drawLineWithColor(DrawScope receiver, long color, long start, long end, float f, int i, int mask) {
        float f2;
        float f3 = 0.0f;
        if ((mask & 8) == 0) {
            f3 = f;
        }
        int i2 = i;
        if ((mask & 16) != 0) {
            i2 = 0;
        }
        if ((mask & 64) != 0) {
            f2 = 1.0f;
        } else {
            f2 = 0.0f;
        }
        receiver.n0(color, start, end, f3, i2, null, f2, null, (mask & 256) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * Bit 4 forces alpha to 1.0f, bit 8 replaces stroke with Fill.a, and bit 32 chooses
     * DrawScope.Companion.b over 0. The color filter passed on is always null.
     */
    public static void drawPathWithBrush(DrawScope receiver, Path path, Brush brush, float alpha, Stroke stroke, int mask) {
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        DrawStyle fill = (mask & 8) != 0 ? Fill.a : stroke;
        receiver.O(path, brush, alpha, fill, null, (mask & 32) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * Alpha comes only from bit 4: 1.0f when set, 0.0f when clear. Bit 8 chooses Fill.a over
     * style, bit 16 replaces colorFilter with null, and bit 32 chooses DrawScope.Companion.b.
     */
    public static void drawPathWithColor(DrawScope receiver, Path path, long color, DrawStyle style, ColorFilter colorFilter, int mask) {
        float alpha = (mask & 4) != 0 ? 1.0f : 0.0f;
        DrawStyle drawStyle = (mask & 8) != 0 ? Fill.a : style;
        ColorFilter colorFilter2 = (mask & 16) != 0 ? null : colorFilter;
        receiver.p0(path, color, alpha, drawStyle, colorFilter2, (mask & 32) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * Bit 2 moves offset to Offset.c before bit 4 derives the size from it, so with both bits the
     * size is measured from Offset.c. Bits 8, 16, 32 and 64 then force alpha 1.0f, Fill.a, a null
     * filter and DrawScope.Companion.b.
     */
    public static void drawRectWithBrush(DrawScope receiver, Brush brush, long offset, long size, float f, DrawStyle style, ColorFilter colorFilter, int mask) {
        float alpha = f;
        if ((mask & 2) != 0) {
            offset = Offset.c;
        }
        long j = (mask & 4) != 0 ? sizeMinusOffset(receiver.c(), offset) : size;
        if ((mask & 8) != 0) {
            alpha = 1.0f;
        }
        DrawStyle fill = (mask & 16) != 0 ? Fill.a : style;
        ColorFilter colorFilter2 = (mask & 32) != 0 ? null : colorFilter;
        receiver.m0(brush, offset, j, alpha, fill, colorFilter2, (mask & 64) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * Defaults the offset before the size, in the same order as the brush variant, and bit 8
     * forces alpha to 1.0f. The style has no parameter: it is Fill.a with bit 16 and null
     * otherwise.
     */
    public static void drawRectWithColor(DrawScope receiver, long color, long offset, long size, float alpha, ColorFilter colorFilter, int mask) {
        Fill fill;
        float f;
        long j = offset;
        if ((mask & 2) != 0) {
            j = Offset.c;
        }
        long sizeMinusOffset = (mask & 4) != 0 ? sizeMinusOffset(receiver.c(), j) : size;
        if ((mask & 8) != 0) {
            f = 1.0f;
        } else {
            f = alpha;
        }
        if ((mask & 16) != 0) {
            fill = Fill.a;
        } else {
            fill = null;
        }
        ColorFilter colorFilter2 = (mask & 32) != 0 ? null : colorFilter;
        receiver.q0(color, j, sizeMinusOffset, f, fill, colorFilter2, (mask & 64) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * Bits 2 and 4 default topLeft and then the size derived from it, and bit 8 sets cornerRadius
     * to CornerRadius.b. Bit 32 replaces stroke with Fill.a, and bit 128 chooses
     * DrawScope.Companion.b. Alpha comes only from bit 16: 1.0f when set, 0.0f when clear.
     */
    public static void drawRoundRectWithBrush(DrawScope receiver, Brush brush, long topLeft, long size, long cornerRadius, Stroke stroke, int mask) {
        DrawStyle fill;
        float alpha;
        if ((mask & 2) != 0) {
            topLeft = Offset.c;
        }
        long j = (mask & 4) != 0 ? sizeMinusOffset(receiver.c(), topLeft) : size;
        if ((mask & 8) != 0) {
            cornerRadius = CornerRadius.b;
        }
        long j2 = cornerRadius;
        if ((mask & 16) == 0) {
            alpha = 0.0f;
        } else {
            alpha = 1.0f;
        }
        if ((mask & 32) == 0) {
            fill = stroke;
        } else {
            fill = Fill.a;
        }
        receiver.A0(brush, topLeft, j, j2, alpha, fill, null, (mask & 128) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * Handles topLeft, size and cornerRadius the same way as the brush variant. Bit 16 chooses
     * Fill.a over style, and bit 32 sets alpha to 1.0f or else 0.0f; here alpha is passed after
     * the style, not before it.
     */
    public static void drawRoundRectWithColor(DrawScope receiver, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        long j;
        long sizeMinusOffset;
        DrawStyle fill;
        float f2;
        if ((mask & 2) != 0) {
            j = Offset.c;
        } else {
            j = topLeft;
        }
        if ((mask & 4) != 0) {
            sizeMinusOffset = sizeMinusOffset(receiver.c(), j);
        } else {
            sizeMinusOffset = size;
        }
        if ((mask & 8) != 0) {
            cornerRadius = CornerRadius.b;
        }
        if ((mask & 16) == 0) {
            fill = style;
        } else {
            fill = Fill.a;
        }
        if ((mask & 32) == 0) {
            f2 = 0.0f;
        } else {
            f2 = 1.0f;
        }
        receiver.a0(color, j, sizeMinusOffset, cornerRadius, fill, f2, null, (mask & 128) != 0 ? DrawScope.Companion.b : 0);
    }

    /**
     * Passes SizeKt.a the two differences Size.e(size) - Offset.e(offset) and Size.c(size) -
     * Offset.f(offset). Nothing is clamped, so an offset larger than the size gives negative
     * differences.
     */
    public static long sizeMinusOffset(long size, long offset) {
        return SizeKt.a(Size.e(size) - Offset.e(offset), Size.c(size) - Offset.f(offset));
    }
}
