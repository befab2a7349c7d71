/*
 * An edit text whose span and cursor placement clamp offsets to the current text length so they
 * never point past the end.
 */
package app.draritra.vlive.ui.components;

import android.content.Context;
import android.text.Selection;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class UserIdEditText extends AppCompatEditText
{

    public UserIdEditText(Context context)
    {
        super(context);
    }

    public UserIdEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UserIdEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSpan_internal(Object span, int start, int end, int flags)
    {
        // Only the end offset is clamped: with six characters of text, a span requested from 2 to
        // 10 is set from 2 to 6.
        getText().setSpan(span, start, Math.min(end, getText().length()), flags);
    }

    @Override
    public void setCursorPosition_internal(int start, int end)
    {
        // Both ends are clamped, so a selection of 4 to 9 on six characters becomes 4 to 6.
        Selection.setSelection(getText(), Math.min(start, getText().length()), Math.min(end, getText().length()));
    }
}
