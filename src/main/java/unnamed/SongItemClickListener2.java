/*
 * Handles taps in a SongFragment's recommendation list. It first runs the main page update and
 * then opens the song page for the tapped song, passing that song's JSON.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class SongItemClickListener2 implements AdapterView.OnItemClickListener {
    public final SongFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SongFragment fragment = this.fragment;
        MixerBoxUtils.runMainPageUpdate(fragment.getActivity());
        ListItem listItem = (ListItem) fragment.recommendListView.getItemAtPosition(position);
        if (listItem != null) {
            // Positions with no item and rows that are not songs open nothing, though the main
            // page update has already run.
            if (!(listItem instanceof SongListItem)) {
                return;
            }

            MixerBoxApi2.openSongPage(fragment.getActivity(), ((SongListItem) listItem).getSongItem().toJson(), null, null, null);
        }

    }

    public SongItemClickListener2(SongFragment fragment) {
        this.fragment = fragment;
    }
}
