/*
 * Two static helpers each set one platform value: a shortcut builder's disabled message to null,
 * and an editor's accepted content MIME types.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.view.inputmethod.EditorInfo;

public final class ApiCompat4 {
    public static void disableShortcutMessage(ShortcutInfo.Builder builder) {
        builder.setDisabledMessage((CharSequence)null);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strings) {
        editorInfo.contentMimeTypes = strings;
    }
}
