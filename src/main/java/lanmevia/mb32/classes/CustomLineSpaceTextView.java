/*
 * A text view whose setCustomText attaches a span that sets every line to one fixed pixel height:
 * the text size times a multiplier, 1.2 by default. Layout calls the span's chooseHeight for each
 * line, and the span rescales that line's font metrics to the target height.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomLineSpaceTextView extends AppCompatTextView {

    public CustomLineSpaceTextView(@NonNull Context context) {
        super(context);
    }

    public CustomLineSpaceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineSpaceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomText(CharSequence text) {
        setCustomText(text, 1.2f);
    }

    public void setCustomText(CharSequence text, float lineSpacingMultiplier) {
        if (text == null) return;

        // The product is truncated to an int; for example, 14 px text times 1.2 is 16.8, which
        // gives 16.
        int lineHeight = (int) (getTextSize() * lineSpacingMultiplier);
        // A SpannableStringBuilder argument is changed in place, so the caller's own object also
        // gains the span.
        SpannableStringBuilder builder = (text instanceof SpannableStringBuilder) ? ((SpannableStringBuilder) text) : new SpannableStringBuilder(text);
        builder.setSpan(new LineSpacingSpan(lineHeight), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    public static final class LineSpacingSpan implements LineHeightSpan {
        public final int lineHeight;

        public LineSpacingSpan(int lineHeight) {
            this.lineHeight = lineHeight;
        }

        @Override
        public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fontMetricsInt) {
            int originalHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            // A zero or negative natural height would make the ratio invalid, so the line keeps
            // its metrics unchanged.
            if (originalHeight <= 0) {
                return;
            }
            // With descent 4, ascent -12 (height 16) and lineHeight 20, the ratio is 1.25. That
            // gives descent 5 and ascent -15, so the line is exactly lineHeight tall and the space
            // below the baseline scales with it.
            float ratio = (lineHeight * 1.0f) / originalHeight;
            fontMetricsInt.descent = Math.round(fontMetricsInt.descent * ratio);
            fontMetricsInt.ascent = fontMetricsInt.descent - lineHeight;
        }
    }
}
