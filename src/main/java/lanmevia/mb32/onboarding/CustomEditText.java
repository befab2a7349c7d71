/*
 * A text field whose onKeyPreIme returns true for every key, so no key event delivered to it
 * reaches the input method first; both constructors only add a non-null check on the context after
 * the superclass call.
 */
package lanmevia.mb32.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Consumes every key event before the input method handles it
    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return true;
    }
}
