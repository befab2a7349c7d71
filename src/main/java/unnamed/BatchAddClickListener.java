package unnamed;

import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;

/**
 * The multi-choice panel's "add to" button: the selected songs go to the add-to-playlist sheet.
 * Nothing selected does nothing. Written for the build from its caller, SongFragment.
 */
public final class BatchAddClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public BatchAddClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SongFragment songFragment = this.fragment;
        ArrayList<SongItem> songs = songFragment.getSelectedSongs();
        if (songFragment.getActivity() == null || songs.isEmpty()) {
            return;
        }
        songFragment.logButtonClick("BatchAdd");
        new AddToPlaylistDialog(songFragment.getActivity(), songs, AppUtils.SongSource.BATCH_ADD_BUTTON).showDialog();
        songFragment.exitMultiChoiceMode();
    }
}
