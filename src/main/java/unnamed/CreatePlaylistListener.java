/*
 * Receives the name typed into a playlist dialog and, when it is non-empty, asks
 * LocalMp3Manager.INSTANCE to create a playlist of that name for the held activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;

public final class CreatePlaylistListener implements DialogFactory.TextInputListener
{
    public final Activity activity;
    
    public CreatePlaylistListener(final Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTextEntered(final String s) {
        // An empty name creates nothing; a null name throws here instead, on the length call.
        if (s.length() == 0) {
            return;
        }
        final ContentResolver contentResolver = LocalMp3Manager.INSTANCE.getResolver();
        LocalMp3Manager.INSTANCE.createPlaylist(this.activity, s, null);
    }
}
