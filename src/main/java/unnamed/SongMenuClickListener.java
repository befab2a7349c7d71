package unnamed;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;

/**
 * The menu of one song row on the song page (ids are SongFragment.MenuId ordinals): copy adds the
 * song to a playlist, replace offers similar songs in its place, delete asks before taking it out
 * of the playlist. The kind is kept for its caller (SongFragment passes 7). Written for the build
 * from its caller.
 */
public final class SongMenuClickListener implements DialogFactory.ItemSelectListener {
    public final int kind;
    public final SongFragment fragment;
    public final SongListItem item;

    public SongMenuClickListener(int kind, SongFragment fragment, SongListItem item) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onItemSelected(int id) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        SongItem songItem = item.getSongItem();
        if (id == SongFragment.MenuId.MENU_ID_COPY.ordinal()) {
            fragment.logButtonClick("Copy");
            new AddToPlaylistDialog(activity, songItem, AppUtils.SongSource.COPY_BUTTON, false).showDialog();
        } else if (id == SongFragment.MenuId.MENU_ID_COPY_MP3.ordinal()) {
            fragment.logButtonClick("CopyMp3");
            new AddToPlaylistDialog(activity, songItem, AppUtils.SongSource.COPY_MP3_BUTTON, true).showDialog();
        } else if (id == SongFragment.MenuId.MENU_ID_REPLACE.ordinal()) {
            fragment.logButtonClick("Replace");
            new ReplaceSongDialog(activity, songItem, fragment).bottomSheet.show();
        } else if (id == SongFragment.MenuId.MENU_ID_SET_ALIAS.ordinal()) {
            fragment.logButtonClick("SetAlias");
        } else if (id == SongFragment.MenuId.MENU_ID_DELETE.ordinal() || id == SongFragment.MenuId.MENU_ID_DELETE_MP3.ordinal()) {
            fragment.logButtonClick("Delete");
            DialogFactory.showRemoveItemDialog(activity, fragment.playlist, songItem, fragment.listItems.indexOf(item), "SongFragment");
        }
    }
}
