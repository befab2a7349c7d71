package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutBuilders {
    /** Creates a ShortcutInfo.Builder for the specified id. */
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        // ShortcutInfo.Builder exists only from API level 25.
        return new ShortcutInfo.Builder(context, id);
    }
}
