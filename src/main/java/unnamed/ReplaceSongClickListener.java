/*
 * Click handler for the replace-song dialog: it reads the selected index and song map from the
 * dialog, stops quietly when nothing valid is selected, and otherwise shows a themed yes/no
 * confirmation whose yes action runs ReplaceSongTask with the chosen song.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;

public final class ReplaceSongClickListener implements View.OnClickListener {
    public final ReplaceSongDialog presenter;

    public ReplaceSongClickListener(ReplaceSongDialog replaceSongDialog) {
        this.presenter = replaceSongDialog;
    }

    @Override
    public final void onClick(View view) {
        ReplaceSongDialog dialog = this.presenter;
        int position = dialog.selectedIndex;
        // A negative index, such as -1, stops here before any map lookup, so the click does
        // nothing.
        if (position < 0)
            return;
        HashMap<Integer, SongItem> songs = dialog.songsByPosition;
        // A null map or an index with no SongItem also ends the click without a dialog.
        if (songs == null || songs.get(position) == null)
            return;
        // selectedIndex is read again here; it is the same index already checked above.
        SongItem songItem = songs.get(dialog.selectedIndex);
        Context context = dialog.context;
        // The message is formatted with the current song's name first and the replacement's name
        // second; only the yes button gets an action, and the no button is given null.
        DialogFactory.createThemedDialog(context,
                context.getResources().getString(R.string.replace_song), String.format(context.getResources().getString(R.string.replace_song_content), dialog.song.getName(), songItem.getName()),
                context.getResources().getString(R.string.dialog_yes), context.getResources().getString(R.string.dialog_no),
                new ReplaceSongTask(this, songItem), null)
                .show();
    }
}
