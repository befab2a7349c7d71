/*
 * Static helper that hands a PersistableBundle to a ShortcutInfo.Builder as the builder's extras.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.os.PersistableBundle;

public final class ShortcutExtrasHelper {

    public static void setExtras(ShortcutInfo.Builder builder,
            PersistableBundle pb) {
        builder.setExtras(pb);
    }
}
