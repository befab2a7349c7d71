/*
 * Click handler that rebuilds the song fragment's selection so it holds every song row, then
 * refreshes the list.
 */
package unnamed;

import android.view.View;

import java.util.HashSet;

import lanmevia.mb32.fragments.SongFragment;

public final class SelectAllClickListener implements View.OnClickListener {
    public final SongFragment fragment;
    public SelectAllClickListener (final SongFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        HashSet<Integer> selected = this.fragment.selectedPositions;
        // The selection is cleared first, so non-song rows end up unselected and the selection is
        // empty when multi-choice mode is off.
        selected.clear();
        int count = this.fragment.songListView.getCount();

        for(int i = 0; i < count; ++i) {
            ListItem item = (ListItem)this.fragment.songListView.getItemAtPosition(i);
            // Only SongListItem rows are selected, and only while multi-choice mode is on. Each
            // selected song also has its add button hidden.
            if (item != null && item instanceof SongListItem && this.fragment.isMultiChoiceMode && !selected.contains(i)) {
                selected.add(i);
                SongListItem songMusicItem = (SongListItem)item;
                songMusicItem.hideAddButton = true;
            }
        }

        // Redraws the rows so the new selection and the hidden add buttons appear.
        this.fragment.adapter.notifyDataSetChanged();
    }
}
