/*
 * Turns a long press into a click on the fragment's settings button.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.fragments.SongFragment;

public final class SongLongClickListener2 implements View.OnLongClickListener {
    public final SongFragment fragment;

    public SongLongClickListener2(SongFragment songFragment) {
        this.fragment = songFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.settingsButton.performClick();
        // Returning true consumes the long press.
        return true;
    }
}
