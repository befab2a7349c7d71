/*
 * Removes a list of songs from a playlist, then shows a success message with an ad dialog and
 * passes the completion on to the caller's listener. The inner listener reads the task's fields
 * through the enclosing instance. So the activity and callback given to the constructor are the
 * ones used when the removal reports back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DeletePlaylistTask implements Runnable {
    public final DeleteListener callback;
    public final Activity activity;
    public final PlaylistItem item;
    public final ArrayList songs;

    public DeletePlaylistTask(FragmentActivity fragmentActivity,
                              PlaylistItem playlistItem,
                              ArrayList arrayList,
                              DeleteListener listener) {
        this.activity = fragmentActivity;
        this.item = playlistItem;
        this.songs = arrayList;
        this.callback = listener;
    }

    @Override
    public final void run() {
        MixerBoxUtils.removeSongsFromPlaylist(
                this.activity,
                this.item,
                this.songs,
                new DeleteListener() {
                    @Override
                    public final void reset3() {
                        DeletePlaylistTask outerThis = DeletePlaylistTask.this;
                        Context context = outerThis.activity;
                        // A null activity leaves no context to show the dialog in, so both the
                        // message and the caller's callback are skipped.
                        if (context == null) {
                        } else {
                            DialogFactory.showMessageWithAdDialog(
                                    context,
                                    context.getResources()
                                            .getString(R.string.music_delete_success)
                            );
                            // The caller's listener is optional, and it is notified only after the
                            // message has been shown.
                            if (outerThis.callback != null) {
                                outerThis.callback.reset3();
                            }
                        }
                    }
                }
        );
    }
}
