/*
 * Long-pressing a song row starts multi-choice mode with that row selected. Every long press is
 * logged first, even one that is ignored. The press is left unhandled (false) for system
 * playlists, when multi-choice mode is already on, and for rows that are not songs, so no
 * selection changes then.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import lanmevia.mb32.fragments.SongFragment;

public final class SongLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SongFragment songFragment;

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        SongFragment songFragment = this.songFragment;
        songFragment.logButtonClick("LongClickSong");
        if (songFragment.isSystemPlaylist || songFragment.isMultiChoiceMode) {
            return false;
        }
        ListItem listItem = (ListItem) songFragment.songListView.getItemAtPosition(position);
        if (listItem instanceof SongListItem) {
            songFragment.enterMultiChoiceMode();
            ((SongListItem) listItem).rowSelected = true;
            // The position is recorded together with the row flag, so the selection list and the
            // row state agree.
            songFragment.selectedPositions.add(position);
            return true;
        }
        return false;
    }

    public SongLongClickListener(SongFragment songFragment) {
        this.songFragment = songFragment;
    }
}
