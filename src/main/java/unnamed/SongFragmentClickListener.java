/*
 * Click listener that takes the given song fragment out of multi-choice mode on any click.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.fragments.SongFragment;

public final class SongFragmentClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public SongFragmentClickListener(SongFragment songFragment) {
        this.fragment = songFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = SongFragment.defaultFlag;
        this.fragment.exitMultiChoiceMode();
    }
}
