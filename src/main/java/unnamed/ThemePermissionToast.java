/*
 * When run, shows a long toast with the no_download_theme_permission_warning text; being a
 * Runnable, it can be posted to a thread with a Looper, which Toast requires.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

public final class ThemePermissionToast implements Runnable {
    public final Context context;

    public ThemePermissionToast(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.context.getResources().getText(R.string.no_download_theme_permission_warning), Toast.LENGTH_LONG).show();
    }
}
