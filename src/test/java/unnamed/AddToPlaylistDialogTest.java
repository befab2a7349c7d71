package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ListView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddToPlaylistDialogTest {

    private static SongItem song(String id, String title) throws Exception {
        return new SongItem(new JSONObject().put("_id", id).put("f", id).put("tt", title).put("tm", "200"));
    }

    private static int songCount(MessageStore store, String playlistId) {
        android.database.Cursor c = store.queryPlaylistSongs(playlistId);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Taps the row of the list in the dialog shown last, then its "yes" button when asked. */
    private static void pick(int row, boolean confirm) throws Exception {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        list.performItemClick(null, row, 0);
        MusicTestSupport.await(() -> true);
        if (confirm) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        }
    }

    @org.junit.After
    public void forgetSettings() {
        AdConfig.save(null);
    }

    @Test
    public void aPlaylistIsCreatedFilledTrimmedAndDeleted() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null);
        MessageStore store = main.getMessageStore();
        MusicTestSupport.adSettings();

        // create: the add sheet's "new playlist" row asks for a name; the playlist starts with the song
        AddToPlaylistDialog sheet = new AddToPlaylistDialog(main, song("s1", "Morning Light"), AppUtils.SongSource.ADD_BUTTON, true);
        sheet.showDialog();
        for (ListItem item : sheet.playlistItems) {
            if (item instanceof PlaylistItemView) {
                item.getView(LayoutInflater.from(main), null, 0).performClick();
            }
        }
        Dialog nameSheet = ShadowDialog.getLatestDialog();
        ((EditText) nameSheet.findViewById(R.id.et_dialog_bottom_sheet_edittext)).setText("Road trip");
        nameSheet.findViewById(R.id.btn_dialog_yes).performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 1);
        LibraryItem playlist = (LibraryItem) main.playlistFragment.adapter.getItem(0);
        assertEquals("Road trip", playlist.title);
        MusicTestSupport.await(() -> songCount(store, playlist.playlistId) == 1);

        // add: another song's sheet lists the playlist; pick it and press OK
        AddToPlaylistDialog second = new AddToPlaylistDialog(main, song("s3", "City After Rain"), AppUtils.SongSource.ADD_BUTTON, true);
        second.showDialog();
        int row = -1;
        for (int i = 0; i < second.playlistItems.size(); i++) {
            if (second.playlistItems.get(i) instanceof LibraryItem && "Road trip".equals(((LibraryItem) second.playlistItems.get(i)).title)) {
                row = i;
            }
        }
        ((ListView) second.bottomSheet.findViewById(R.id.lv_dialog)).performItemClick(null, row, 0);
        second.yesButton.performClick();
        MusicTestSupport.await(() -> songCount(store, playlist.playlistId) == 2);

        // the playlist's page (opened from my page): sort it, then remove a song (its menu's "remove" entry, confirmed)
        PlaylistFragment library = main.playlistFragment;
        library.listView.performItemClick(library.adapter.getView(0, null, library.listView), library.listView.getHeaderViewsCount(), 0);
        MusicTestSupport.await(() -> true);
        SongFragment page = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SongFragment) page = (SongFragment) f;
        }
        SongFragment songs = page;
        MusicTestSupport.await(() -> !songs.listItems.isEmpty());
        // sort: the page's sort row (row 0) offers A~Z (0) and Z~A (1)
        ((SortHeaderItem) songs.listItems.get(0)).showOrders();
        pick(1, false);
        assertEquals("Morning Light", ((SongListItem) songs.listItems.get(1)).getSongItem().getName());
        ((SortHeaderItem) songs.listItems.get(0)).showOrders();
        pick(0, false);
        assertEquals("City After Rain", ((SongListItem) songs.listItems.get(1)).getSongItem().getName());
        songs.onMenuClick(songs.listItems.get(1));
        pick(3, true);
        MusicTestSupport.await(() -> songCount(store, playlist.playlistId) == 1);

        // delete the playlist from my page's row menu, confirmed
        main.playlistFragment.onMenuClick(playlist);
        pick(2, true);
        MusicTestSupport.await(() -> store.loadMyPlaylists().isEmpty());
        assertEquals(0, songCount(store, playlist.playlistId));
    }
}
