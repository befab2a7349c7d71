package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One callback class serves many interfaces. The kind value picks the branch where a method
 * switches, and target and payload must have the types that branch casts them to, or a
 * ClassCastException follows.
 */
public final class IndexedCallback implements com.applovin.exoplayer2.l.p.b, com.applovin.exoplayer2.l.p.a, WorkerRunner.Task2, LockManager.MessageStoreListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event, OnCompleteListener, Continuation, DialogFactory.ItemSelectListener, Listener2, SelectPlaylistDialog.Listener, ThrowingRunnable {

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
        // The event is logged before the chosen playlist is stored and its content inflated.
        WidgetUpdater.logEvent(u.activity, "FeedNewPostSelectPlaylistDone", "playlist", json);
        u.playlistItem = item;
        u.inflatePlaylistContent(inflater);
    }

    @Override
    public Object apply(Object raw) {
        LockManager l = (LockManager) target;
        EventContext pair = (EventContext) payload;
        SQLiteDatabase database = (SQLiteDatabase) raw;
        StoreConfig metadata = l.config;
        // The first page comes from the requested priority. Later priorities only fill the
        // remaining slots.
        List<EventRow> rows = l.loadEvents(database, pair, metadata.getPageSize());
        for (BackendPriority h : BackendPriority.values()) {
            if (h == pair.getPriority()) {
                continue;
            }
            // With a page size of 10 and 7 rows loaded, up to 3 more are taken from the next
            // priority.
            int remaining = metadata.getPageSize() - rows.size();
            if (remaining <= 0) {
                break;
            }
            List<EventRow> moreRows = l.loadEvents(database, pair.withPriority(h), remaining);
            rows.addAll(moreRows);
        }
        Map<Long, Set<LockManager.MetadataEntry>> metadataMap = new HashMap<>();
        // Builds a list of event ids. Ids 4 and 9 give "event_id IN (4,9)".
        StringBuilder where = new StringBuilder("event_id IN (");
        for (int i = 0; i < rows.size(); i++) {
            EventRow row = rows.get(i);
            where.append(row.getId());
            if (i < rows.size() - 1) {
                where.append(',');
            }
        }
        where.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, where.toString(), null, null, null, null);
        LockManager.readCursor(cursor, new MetadataCollector(metadataMap, 8));
        ListIterator<EventRow> iterator = rows.listIterator();
        while (iterator.hasNext()) {
            EventRow eventRow = iterator.next();
            // Rows without metadata are left unchanged.
            if (!metadataMap.containsKey(eventRow.getId())) {
                continue;
            }
            EventData event = eventRow.getEvent();
            EventData.Builder builder = event.toBuilder();
            for (LockManager.MetadataEntry metadata1 : (Set<LockManager.MetadataEntry>) metadataMap.get(eventRow.getId())) {
                builder.addMetadata(metadata1.key, metadata1.value);
            }
            long rowId = eventRow.getId();
            EventContext context = eventRow.getContext();
            EventData value = builder.build();
            StoredEvent storedEvent = new StoredEvent(rowId, context, value);
            // The row is replaced in place by a copy with the same id and context plus its
            // metadata.
            iterator.set(storedEvent);
        }
        return rows;
    }

    public void subscribe(ObservableCreator.PageHolder u) {
        MainPage i = (MainPage) target;
        JsonConfigItem item = (JsonConfigItem) payload;
        final Boolean result = i.getMusicService().isFavorite(item.id);
        Observer2 observer = u.observer;
        // A null result goes to onError, and onNext is never called with null.
        if (result == null) {
            Throwable ex = Exceptions2.createNullPointerException("onNext called with a null value.");
            u.onError(ex);
        } else if (!u.isDisposed()) {
            observer.onNext(result);
        }
        if (!u.isDisposed()) {
            try {
                observer.onComplete();
            } finally {
                DisposeHelper.dispose(u);
            }
        }
    }

    @Override
    public void onItemSelected(int which) {
        PlaylistSheet s = (PlaylistSheet) target;
        LikedMusicItem item = (LikedMusicItem) payload;
        // A placeholder playlist with only its id and name set, for the dialogs below.
        PlaylistItem i = new PlaylistItem(item.playlistId, item.playlistName, "", "", "0", "0", "", false);
        // which must be a valid Action index, or the lookup throws.
        PlaylistSheet.Action a = PlaylistSheet.Action.values()[which];
        switch (a.ordinal()) {
            case 0:
                DialogFactory.showDownloadDialog(s.page, i);
                break;
            case 1:
                EventBus.getDefault().post(new ShowPlayerEvent(true, 1));
                break;
            case 2:
                DialogFactory.showFavoriteDialog(s.page, i, null, 0, "favorites_owned");
                break;
            case 3:
                DialogFactory.showEditDialog(s.page, i);
                break;
            case 4:
                DialogFactory.showAddDialog(s.page, i);
                break;
            default:
                break;
        }
    }

    @Override
    public Object execute() {
        ItemHolder p = (ItemHolder) target;
        Iterable<Object> summaries = (Iterable<Object>) payload;
        // Marks the given summaries done and returns nothing.
        p.store.markDone(summaries);
        return null;
    }

    @Override
    public void invoke(Object a) {
        // Any kind other than 1, 5 or 6 takes the default branch, which expects a List payload.
        switch (kind) {
            case 1:
                com.applovin.exoplayer2.a.a.T((com.applovin.exoplayer2.a.b.a) target, (Exception) payload, (com.applovin.exoplayer2.a.b) a);
                return;
            case 5:
                DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) target, (DecoderCounters) payload, (AnalyticsListener) a);
                return;
            case 6:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) target, (MediaMetadata) payload, (AnalyticsListener) a);
                return;
            default:
                DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) target, (List) payload, (AnalyticsListener) a);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        ((EnhancedIntentService) target).a((Intent) payload);
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b b = (com.google.firebase.remoteconfig.internal.b) target;
        Date date = (Date) payload;
        int[] values = com.google.firebase.remoteconfig.internal.b.k;
        // On success the status -1 and the fetch time are written while holding the lock on the
        // client's b field.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c configMetadataClient = b.h;
            synchronized (configMetadataClient.b) {
                configMetadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failure without an exception records nothing.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    b.h.g();
                } else {
                    b.h.f();
                }
            }
        }
        // The task is returned unchanged so the chain continues with the same result.
        return task;
    }

    @Override
    public void accept(Object a) {
        Integer count = (Integer) a;
        switch (kind) {
            case 12:
                MixerBoxUtils.setStyledText(((LikedMusicItem.ViewHolder) payload).countText, String.format(((LikedMusicItem) target).context.getResources().getString(R.string.number_of_songs), count), 0.4f);
                ((LikedMusicItem.ViewHolder) payload).countText.setVisibility(View.VISIBLE);
                break;
            // In the default branch the context must be a MainPage and the payload a mutable list.
            default:
                Context context = (Context) target;
                List items = (List) payload;
                MainPage i = (MainPage) context;
                // A history entry is added only while the music service has a current item.
                if (i.getMusicService() != null && i.getMusicService().hasCurrentItem()) {
                    String URL_HEAD = "http://i.ytimg.com/vi/";
                    String URL_TAIL = "/mqdefault.jpg";
                    String videoId = i.getMusicService().getCurrentVideoId();
                    String urlString = URL_HEAD + videoId + URL_TAIL;
                    items.add(i.createListItem(new PlaylistItem("PLAYLISTHISTORYID",
                            context.getResources().getString(R.string.history), "", "", "" + count, "", urlString, false), null));
                }
        }
    }

    @Override
    public void invoke(Object a, com.applovin.exoplayer2.l.m realRenderer) {
        com.applovin.exoplayer2.a.a.M((com.applovin.exoplayer2.a.a) target, (com.applovin.exoplayer2.an) payload,
                (com.applovin.exoplayer2.a.b) a, realRenderer);
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                MessageStore messageStore = (MessageStore) target;
                String id = (String) payload;
                SQLiteDatabase db = messageStore.database;
                // Writes to a closed database are skipped and the change is dropped.
                if (db.isOpen()) {
                    db.delete("tablePlaylist", "MB_ID=?", new String[]{id});
                }
                break;
            // Any kind other than 14 inserts the payload as a song row.
            default:
                messageStore = (MessageStore) target;
                ContentValues values = (ContentValues) payload;
                db = messageStore.database;
                if (db.isOpen()) {
                    db.insert("tableSong", null, values);
                }
        }
    }

    @Override
    public void invoke(Object a, FlagSet flagSet) {
        DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) target, (Player) payload, (AnalyticsListener) a, flagSet);
    }

    public IndexedCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
