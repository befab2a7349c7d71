package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A candidate row of a song list dialog was tapped; the kind says which dialog. Kind 0, the
 * replace-song sheet (ReplaceSongDialog): a song row becomes the selected candidate (the only row
 * marked selected) and the Yes button follows. Written for the build from its caller.
 */
public final class ReplaceSongItemClickListener implements AdapterView.OnItemClickListener {
    public final ReplaceSongDialog dialog;
    public final int kind;

    public ReplaceSongItemClickListener(ReplaceSongDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == dialog.selectedIndex || position < 0 || position >= dialog.items.size()
                || !(dialog.items.get(position) instanceof SongListItem)) {
            return;
        }
        if (dialog.selectedIndex >= 0 && dialog.selectedIndex < dialog.items.size()
                && dialog.items.get(dialog.selectedIndex) instanceof SongListItem) {
            ((SongListItem) dialog.items.get(dialog.selectedIndex)).rowSelected = false;
        }
        ((SongListItem) dialog.items.get(position)).rowSelected = true;
        dialog.selectedIndex = position;
        dialog.adapter.notifyDataSetChanged();
        dialog.updateYesButton();
    }
}
