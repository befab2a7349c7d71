/*
 * Holder whose final fields bundle a Context with a primary and a secondary ColorValue, all set in
 * the constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextPair {
    public final Context context;
    public final ColorValue primary, secondary;

    public ContextPair(final Context context, final ColorValue primary, final ColorValue secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }
}
