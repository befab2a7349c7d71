/*
 * LinearLayout that converts translation to and from a fraction of half a reference size.
 * setReferenceSize has to be called first to set that size.
 */
package lanmevia.mb32.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DensityAwareLinearLayout extends LinearLayout {
    public int halfWidth;
    public int halfHeight;


    public DensityAwareLinearLayout(Context context) {
        super(context);
    }

    /**
     * Integer halving drops the remainder, so a height of 1921 gives halfHeight 960; a relative Y
     * of -1 then moves -960 px.
     */
    public void setReferenceSize(int width, int height) {
        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    public DensityAwareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DensityAwareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRelativeTranslationX() {
        // With halves still 0 this float division yields Infinity or NaN instead of throwing.
        return getTranslationX() / halfWidth;
    }

    public float getRelativeTranslationY() {
        return getTranslationY() / halfHeight;
    }

    public void setRelativeTranslationX(float relTranslationX) {
        setTranslationX(relTranslationX * halfWidth);
    }

    public void setRelativeTranslationY(float relTranslationY) {
        setTranslationY(relTranslationY * halfHeight);
    }
}
