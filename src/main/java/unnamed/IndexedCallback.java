/*
 * Bundles several unrelated callbacks in one class. The constructor stores a kind code, a target
 * and a payload, and the interface method that is called decides how target and payload are cast.
 * accept and run also switch on kind to pick between two cases each; the other methods ignore it.
 * A wrong kind or object type fails with ClassCastException at the casts.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;


import java.util.List;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexedCallback implements ObservableOnSubscribe<Boolean>, DialogFactory.ItemSelectListener, Consumer<Object>, SelectPlaylistDialog.OnPlaylistSelectedListener, ThrowingRunnable {

    /**
     * Checked only by accept (12) and run (14); any other value takes their default branch.
     */
    public final int kind;
    public final Object target, payload;

    @Override
    public void onPlaylistSelected(PlaylistItem item) {
        WidgetUpdater u = (WidgetUpdater) target;
        LayoutInflater inflater = (LayoutInflater) payload;
        int i = WidgetUpdater.INITIAL_INDEX;
        JSONObject json = new JSONObject();
        try {
            json.put("playlistId", item.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The chosen playlist's id is logged before the playlist is stored and its content is
        // inflated with the given inflater.
        WidgetUpdater.logEvent(u.activity, "FeedNewPostSelectPlaylistDone", "playlist", json);
        u.playlistItem = item;
        u.inflatePlaylistContent(inflater);
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> u) {
        MainPage i = (MainPage) target;
        // The playlist row whose liked state is asked for (the liked playlists are the
        // tablePlaylist rows).
        LibraryItem item = (LibraryItem) payload;
        // RxJava does not allow null values, so a null lookup is turned into an error.
        final Boolean result = i.getMessageStore().isPlaylistLiked(item.id);
        if (result == null) {
            u.onError(new NullPointerException("onNext called with a null value."));
        } else if (!u.isDisposed()) {
            u.onNext(result);
        }
        // Completes after at most one value.
        if (!u.isDisposed()) {
            u.onComplete();
        }
    }
    @Override
    public void onItemSelected(int which) {
        // The "my playlists" sheet and the playlist row whose menu entry was chosen.
        PlayerSheet s = (PlayerSheet) target;
        LibraryItem item = (LibraryItem) payload;
        // Only the id and title carry over; the other fields are blank or "0".
        PlaylistItem i = new PlaylistItem(item.playlistId, item.title, "", "", "0", "0", "", false);
        // which must be a valid index into Action.values(), or this throws
        // ArrayIndexOutOfBoundsException.
        PlayerSheet.Action a = PlayerSheet.Action.values()[which];
        switch (a.ordinal()) {
            case 0:
                DialogFactory.showRenamePlaylistDialog(s.getActivity(), i);
                break;
            case 1:
                // Case 1 posts a ShowPlayerEvent on the default EventBus instead of showing a
                // dialog.
                EventBus.getDefault().post(new ShowPlayerEvent(true, 1));
                break;
            case 2:
                DialogFactory.showRemoveItemDialog(s.getActivity(), i, null, 0, "favorites_owned");
                break;
            case 3:
                DialogFactory.showLockPlaylistDialog(s.getActivity(), i);
                break;
            case 4:
                DialogFactory.showUnlockPlaylistDialog(s.getActivity(), i);
                break;
            default:
                break;
        }
    }

    @Override
    public void accept(Object a) {
        // The value must be an Integer, used as a song count in both branches.
        Integer count = (Integer) a;
        switch (kind) {
            case 12:
                // A playlist row (target) and its holder (payload): the row's subtext shows the
                // song count once it is known.
                MixerBoxUtils.setStyledText(((LibraryItem.PlaylistItemHolder) payload).subTextView, String.format(((LibraryItem) target).context.getResources().getString(R.string.number_of_songs), count), 0.4f);
                ((LibraryItem.PlaylistItemHolder) payload).subTextView.setVisibility(View.VISIBLE);
                break;
            default:
                // By default, target must be a MainPage context and payload a list that receives a
                // history entry.
                Context context = (Context) target;
                List items = (List) payload;
                MainPage i = (MainPage) context;
                // The entry is added only while a song is current. Its thumbnail URL is the song's
                // youtubeId wrapped in URL_HEAD and URL_TAIL.
                if (i.playerBinder != null && i.playerBinder.getCurrentSong() != null) {
                    String URL_HEAD = "http://i.ytimg.com/vi/";
                    String URL_TAIL = "/mqdefault.jpg";
                    String videoId = i.playerBinder.getCurrentSong().youtubeId;
                    String urlString = URL_HEAD + videoId + URL_TAIL;
                    items.add(i.toLibraryItem(new PlaylistItem("PLAYLISTHISTORYID",
                            context.getResources().getString(R.string.history), "", "", "" + count, "", urlString, false), null));
                }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                MessageStore messageStore = (MessageStore) target;
                String id = (String) payload;
                SQLiteDatabase db = messageStore.database;
                // Writes are skipped silently when the database is closed.
                if (db.isOpen()) {
                    // Deletes every tablePlaylist row whose MB_ID equals the payload id; nothing
                    // happens if no row matches.
                    db.delete("tablePlaylist", "MB_ID=?", new String[]{id});
                }
                break;
            default:
                messageStore = (MessageStore) target;
                ContentValues values = (ContentValues) payload;
                db = messageStore.database;
                if (db.isOpen()) {
                    // By default, the payload values are inserted as a new tableSong row.
                    db.insert("tableSong", null, values);
                }
        }
    }

    public IndexedCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
