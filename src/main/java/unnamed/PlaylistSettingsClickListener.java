package unnamed;

import android.view.View;

import lanmevia.mb32.fragments.SongFragment;

/**
 * The settings button in the header of a playlist's songs page (SongFragment): the sheet that
 * filters unplayable songs (FilterOptionDialog) opens; after OK the page applies the chosen
 * filter. Written for the build from its caller (which named it SettingsClickListener, the name of
 * an unrelated listener of the settings page).
 */
public final class PlaylistSettingsClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public PlaylistSettingsClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.logButtonClick("settings");
        FilterOptionDialog filterDialog = new FilterOptionDialog(fragment.getActivity(), new SongFragmentRefresh(fragment));
        if (!fragment.getActivity().isFinishing()) {
            filterDialog.dialog.show();
        }
    }
}
