package unnamed;

import android.view.View;

import lanmevia.mb32.fragments.SongFragment;

/**
 * The song page's add-song button (shown under an empty playlist of the user's): it turns the
 * page's multi-function button, which in add-songs mode opens the songs to add. Written for the
 * build from its caller, SongFragment.
 */
public final class AddSongClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public AddSongClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SongFragment songFragment = this.fragment;
        songFragment.logButtonClick("AddSong");
        if (songFragment.multiFunctionButton != null) {
            songFragment.multiFunctionButton.performClick();
        }
    }
}
