/*
 * Static helpers that read colors, drawables and dimensions from styled attribute arrays, plus a
 * font-scale check. The color and drawable readers first resolve the attribute's resource id
 * through ContextCompat or AppCompatResources, so the resource is loaded against the supplied
 * context. They fall back to the typed array's own value when there is no id or that load yields
 * null. The dimension reader follows one level of theme attribute reference.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ResourceAttributeHelper {

    /**
     * True when the font scale is at least 1.3: 1.3 or 1.5 pass, 1.15 does not.
     */
    public static boolean isLargeFontScale(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context,
                                                   @NonNull TypedArray typedAttr,
                                                   @StyleableRes int attrRes) {
        if (typedAttr.hasValue(attrRes)) {
            // A value that is not a resource reference, such as an inline color, gives id 0 and
            // goes to the fallback.
            final int resId = typedAttr.getResourceId(attrRes, 0);
            if (resId != 0) {
                final ColorStateList value = ContextCompat.getColorStateList(context, resId);
                if (value != null) return value;
            }
        }

        // Returns null when the attribute is unset.
        return typedAttr.getColorStateList(attrRes);
    }

    @Nullable
    public static Drawable getDrawableFromAttr(@NonNull Context context,
                                               @NonNull TypedArray typedAttr,
                                               @StyleableRes int attrRes) {
        // Same order as for colors: a loaded resource id wins, otherwise the typed array's own
        // drawable is returned.
        if (typedAttr.hasValue(attrRes)) {
            final int resId = typedAttr.getResourceId(attrRes, 0);
            if (resId != 0) {
                final Drawable value = AppCompatResources.getDrawable(context, resId);
                if (value != null) return value;
            }
        }

        return typedAttr.getDrawable(attrRes);
    }

    public static int getDimensionPixelSizeFromAttr(@NonNull Context themedContext,
                                                    @NonNull TypedArray typedAttr,
                                                    @StyleableRes int attrRes,
                                                    int defaultDimension) {
        final TypedValue tv = new TypedValue();
        // When the attribute holds a theme attribute reference, tv.data is that attribute's id,
        // which is resolved here against the context's theme.
        if (typedAttr.getValue(attrRes, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray a2 = themedContext.getTheme().obtainStyledAttributes(new int[]{tv.data});
            final int dimen = a2.getDimensionPixelSize(0, defaultDimension);
            // The temporary array is recycled after the read, so it must not be touched
            // afterwards.
            a2.recycle();
            return dimen;
        }
        // A plain dimension or an unset attribute is read directly, with the default as fallback.
        return typedAttr.getDimensionPixelSize(attrRes, defaultDimension);
    }

    @Nullable
    public static ColorStateList getTintColorStateList(@NonNull Context context,
                                                       @NonNull TintTypedArray typedAttr,
                                                       @StyleableRes int attrRes) {
        // Same resolution as getColorStateList, but for the AppCompat TintTypedArray wrapper.
        if (typedAttr.hasValue(attrRes)) {
            final int resId = typedAttr.getResourceId(attrRes, 0);
            if (resId != 0) {
                final ColorStateList value = ContextCompat.getColorStateList(context, resId);
                if (value != null) return value;
            }
        }
        return typedAttr.getColorStateList(attrRes);
    }
}
