/*
 * Wraps another typeface callback. When a typeface arrives, it first applies the typeface to the
 * TextPaint through the text appearance and then forwards it. Calls to a(int) pass straight
 * through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TypefaceCallbackWrapper extends r24 {
    public final p24 textAppearance;
    public final Context context;
    public final TextPaint textPaint;
    public final r24 callback;

    public TypefaceCallbackWrapper(p24 textAppearance, Context context, TextPaint textPaint, r24 callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override // unnamed.r24
    public final void a(int i) {
        this.callback.a(i);
    }

    @Override // unnamed.r24
    public final void b(@NonNull Typeface typeface, boolean z) {
        // The paint already carries the new typeface before the wrapped callback hears of it.
        this.textAppearance.g(this.context, this.textPaint, typeface);
        this.callback.b(typeface, z);
    }
}
