/*
 * Interface for applying a badge count to a launcher component, which may throw
 * ShortcutBadgeException, and for listing launcher package names.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public interface ShortcutBadgeHandler {
    void applyBadgeCount(Context context, ComponentName name, int count) throws ShortcutBadgeException;
    List<String> getLauncherPackages();
}
