package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The multi-choice panel's "delete" button: after a yes in the confirm dialog the selected songs
 * are removed from the page's playlist (DeletePlaylistTask) and multi-choice mode ends. Nothing
 * selected does nothing. Written for the build from its caller, SongFragment.
 */
public final class BatchDeleteClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public BatchDeleteClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final SongFragment songFragment = this.fragment;
        final FragmentActivity activity = songFragment.getActivity();
        final ArrayList<SongItem> songs = songFragment.getSelectedSongs();
        if (activity == null || songs.isEmpty()) {
            return;
        }
        songFragment.logButtonClick("BatchDelete");
        DialogFactory.createSimpleDialog(activity,
                activity.getResources().getString(R.string.dialog_title_remove_song),
                null,
                activity.getResources().getString(R.string.dialog_yes),
                activity.getResources().getString(R.string.dialog_no),
                new Runnable() {
                    @Override
                    public final void run() {
                        new DeletePlaylistTask(activity, songFragment.playlist, songs, null).run();
                        songFragment.exitMultiChoiceMode();
                    }
                },
                null).show();
    }
}
