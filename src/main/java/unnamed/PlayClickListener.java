package unnamed;

import android.view.View;

import lanmevia.mb32.fragments.SongFragment;

/**
 * The song page's shuffle-play button: logs the click and plays the whole list shuffled. Written
 * for the build from its caller, SongFragment.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public PlayClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.logButtonClick("Play");
        this.fragment.playAll(true);
    }
}
