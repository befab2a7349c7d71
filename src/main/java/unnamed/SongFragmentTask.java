/*
 * A background task bound to one SongFragment, whose reset3 makes that fragment leave multi-choice
 * mode.
 */
package unnamed;

import lanmevia.mb32.fragments.SongFragment;

public final class SongFragmentTask extends BackgroundTask {
    public final SongFragment fragment;

    public SongFragmentTask(SongFragment fragment) {
        this.fragment = fragment;
    }

    public final void reset3() {
        int choiceMode = SongFragment.defaultFlag;
        fragment.exitMultiChoiceMode();
    }
}
