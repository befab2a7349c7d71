package unnamed;

import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;

/**
 * The multi-choice panel's "move" button: the selected songs are offered to another playlist
 * (the add-to-playlist sheet in move mode); they leave this one once added there. Nothing selected
 * does nothing. Written for the build from its caller, SongFragment.
 */
public final class BatchMoveClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public BatchMoveClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SongFragment songFragment = this.fragment;
        ArrayList<SongItem> songs = songFragment.getSelectedSongs();
        if (songFragment.getActivity() == null || songs.isEmpty()) {
            return;
        }
        songFragment.logButtonClick("BatchMove");
        new AddToPlaylistDialog(songFragment.getActivity(), songs, AppUtils.SongSource.BATCH_MOVE_BUTTON).showDialog();
        songFragment.exitMultiChoiceMode();
    }
}
