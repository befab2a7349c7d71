/*
 * Gives a Spannable's Unicode code points as a desugared-library IntStream by wrapping the
 * platform stream.
 */
package unnamed;

import android.text.Spannable;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public final class SpannableCodePoints {
    public static IntStream codePointStream(Spannable spn) {
        return IntStream$VivifiedWrapper.convert(spn.codePoints());
    }
}
