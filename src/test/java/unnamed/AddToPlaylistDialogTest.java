package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddToPlaylistDialogTest {

    private static AddToPlaylistDialog addSheet(MainPage main, String id, String title) throws Exception {
        SongItem song = new SongItem(new JSONObject().put("_id", id).put("f", id).put("tt", title).put("tm", "200"));
        AddToPlaylistDialog sheet = new AddToPlaylistDialog(main, song, AppUtils.SongSource.ADD_BUTTON, true);
        sheet.showDialog();
        return sheet;
    }

    private static int songCount(MessageStore store, String playlistId) {
        android.database.Cursor c = store.queryPlaylistSongs(playlistId);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** The row of the add sheet's list that names the playlist title. */
    static int rowOf(ListView rows, String title) {
        int row = 0;
        while (!(rows.getAdapter().getItem(row) instanceof LibraryItem && title.equals(((LibraryItem) rows.getAdapter().getItem(row)).title))) row++;
        return row;
    }

    /** Taps a row of the menu shown last, then the "yes" of the question that follows. */
    private static void pick(int row, boolean confirm) throws Exception {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv)).performItemClick(null, row, 0);
        MusicTestSupport.await(() -> true);
        if (confirm) ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
    }

    @After
    public void forgetSettings() throws Exception {
        // the application's start opens the store on the app's background thread: run after the close below, it opened
        // this test's file again, and the next test found there the playlist made here
        MusicTestSupport.endBackgroundWork();
        AdConfig.save(null);
        MessageStore.instance.close(); // on the test's database file, which goes with the test
    }

    @Test
    public void signedOutAPlaylistMadeFromAFoundSongIsOfferedToTheNextOneAndCountsItsSongs() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        MusicTestSupport.tapAddOnFoundSong(main, "rain"); // no playlist yet: the name sheet
        Dialog nameSheet = ShadowDialog.getLatestDialog();
        ((EditText) nameSheet.findViewById(R.id.et_dialog_bottom_sheet_edittext)).setText("Road Trip");
        nameSheet.findViewById(R.id.btn_dialog_yes).performClick();
        main.onBackPressed(); // from the new playlist's page back to the search

        // the next found song's add button offers the playlist (the library never opened); pick it, press OK
        MusicTestSupport.tapAddOnFoundSong(main, "morning");
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView rows = sheet.findViewById(R.id.lv_dialog);
        int row = rowOf(rows, "Road Trip");
        String id = ((LibraryItem) rows.getAdapter().getItem(row)).playlistId;
        rows.performItemClick(null, row, 0);
        sheet.findViewById(R.id.btn_dialog_yes).performClick();
        MusicTestSupport.await(() -> songCount(main.getMessageStore(), id) == 2);

        // the sheet of the next found song counts both songs
        MusicTestSupport.await(() -> "2".equals(main.getPlaylist(id).itemCount));
        MusicTestSupport.tapAddOnFoundSong(main, "paper");
        ListView next = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        assertEquals("2", ((android.widget.TextView) next.getAdapter().getView(rowOf(next, "Road Trip"), null, next).findViewById(R.id.row_subtitle)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // the library's row counts both songs
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null && main.playlistFragment.adapter.getCount() == 2);
        android.view.View libraryRow = main.playlistFragment.adapter.getView(0, null, main.playlistFragment.listView);
        assertEquals("2", ((android.widget.TextView) libraryRow.findViewById(R.id.row_subtitle)).getText().toString());
    }

    @Test
    public void aPlaylistIsCreatedFilledSortedTrimmedAndDeleted() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null);
        MessageStore store = main.getMessageStore();

        // create: a found song's add button, with no playlist yet, asks for a name; the playlist starts with the song
        MusicTestSupport.tapAddOnFoundSong(main, "rain");
        Dialog nameSheet = ShadowDialog.getLatestDialog();
        ((EditText) nameSheet.findViewById(R.id.et_dialog_bottom_sheet_edittext)).setText("Late Night Jazz");
        nameSheet.findViewById(R.id.btn_dialog_yes).performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 2); // the playlist, then the device's music
        LibraryItem playlist = (LibraryItem) main.playlistFragment.adapter.getItem(0);
        assertEquals("Late Night Jazz", playlist.title);

        // add: another song's sheet lists the playlist; pick it, press OK
        AddToPlaylistDialog second = addSheet(main, "s1", "Morning Light");
        int songRow = 0; // the song's row above the playlists shows its title
        while (!(second.playlistItems.get(songRow) instanceof SongSuggestionItem)) songRow++;
        ListView sheetList = second.bottomSheet.findViewById(R.id.lv_dialog);
        assertEquals("Morning Light", ((android.widget.TextView) sheetList.getAdapter().getView(songRow, null, sheetList).findViewById(R.id.song_listitem_tv_name)).getText().toString());
        for (int i = 0; i < second.playlistItems.size(); i++) {
            if (second.playlistItems.get(i) instanceof LibraryItem && "Late Night Jazz".equals(((LibraryItem) second.playlistItems.get(i)).title)) {
                ((ListView) second.bottomSheet.findViewById(R.id.lv_dialog)).performItemClick(null, i, 0);
            }
        }
        second.yesButton.performClick();
        MusicTestSupport.await(() -> songCount(store, playlist.playlistId) == 2);

        // the playlist's page from my page: sort its songs (row 0: A~Z 0, Z~A 1), remove one
        PlaylistFragment library = main.playlistFragment;
        library.listView.performItemClick(library.adapter.getView(0, null, library.listView), library.listView.getHeaderViewsCount(), 0);
        SongFragment songs = MusicTestSupport.shown(main, SongFragment.class, f -> f.listItems.size() > 2);
        ((SortHeaderItem) songs.listItems.get(0)).showOrders();
        pick(1, false);
        assertEquals("Morning Light", ((SongListItem) songs.listItems.get(1)).getTitle());
        ((SortHeaderItem) songs.listItems.get(0)).showOrders();
        pick(0, false);
        assertEquals("City After Rain", ((SongListItem) songs.listItems.get(1)).getTitle());
        songs.onMenuClick(songs.listItems.get(1));
        pick(3, true);
        MusicTestSupport.await(() -> songCount(store, playlist.playlistId) == 1);

        // my page's row counts the song left; delete from its menu (rename, sort, delete), confirmed: the row goes
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> "1".equals(((android.widget.TextView) library.adapter.getView(0, null, library.listView).findViewById(R.id.row_subtitle)).getText().toString()));
        library.adapter.getView(0, null, library.listView).findViewById(R.id.row_more).performClick();
        pick(2, true);
        MusicTestSupport.await(() -> library.adapter.getCount() == 1 // the device's music stays
                && "PLAYLISTMP3ID".equals(((LibraryItem) library.adapter.getItem(0)).playlistId));
        assertTrue(store.loadMyPlaylists().isEmpty());
        assertEquals(0, songCount(store, playlist.playlistId));
    }
}
