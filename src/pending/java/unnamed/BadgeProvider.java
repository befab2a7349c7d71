/*
 * Contract for a launcher badge implementation: which launcher packages it handles and how it sets
 * the count.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface BadgeProvider
{
    List<String> getSupportedPackages();
    
    /**
     * Throws ShortcutBadgeException when the count cannot be set.
     */
    void setBadgeCount(final Context context, final ComponentName componentName, final int badgeCount) throws ShortcutBadgeException;
}
