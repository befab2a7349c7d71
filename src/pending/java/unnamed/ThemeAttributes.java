/*
 * Resolves attributes in a Context's current theme to TypedValues. It offers a boolean lookup with
 * a fallback default, and a required lookup that throws with a message naming the requesting
 * component and the missing attribute.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo
public final class ThemeAttributes {
    public static boolean getBooleanFromTheme(@NonNull Context context, @AttrRes int i, boolean z) {
        TypedValue resolveAttribute2 = resolveAttribute2(i, context);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN, and any nonzero data means true. An unresolved
        // attribute or any other type returns the default z.
        if (resolveAttribute2 != null && resolveAttribute2.type == 18) {
            return resolveAttribute2.data != 0;
        }
        return z;
    }

    @NonNull
    public static TypedValue getRequiredTypedValue(@AttrRes int i, @NonNull Context context, @NonNull String str) {
        TypedValue resolveAttribute2 = resolveAttribute2(i, context);
        if (resolveAttribute2 != null) {
            return resolveAttribute2;
        }
        // str names the component that needs the attribute, and the resource name of i identifies
        // the attribute.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    @Nullable
    public static TypedValue resolveAttribute2(@AttrRes int i, @NonNull Context context) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so references are followed to their final value.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }
}
