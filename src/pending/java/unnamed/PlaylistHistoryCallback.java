/*
 * One callback object that fills several interfaces with a type and three untyped slots, receiver,
 * firstArg and secondArg. Their meaning depends on which method is called. accept adds a history
 * playlist entry to a fragment, and then compares two fetched config containers and stores the new
 * one when it differs. onClick and invoke pass the slots on to static helpers, and apply runs
 * message store database work chosen by type. Only apply reads type; the other methods cast the
 * slots directly, so an instance must be built with slot types that match the method it serves.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistHistoryCallback implements com.applovin.impl.mediation.debugger.ui.d.d.a, MessageStore.MessageStoreListener, ListenerSet.Event, Continuation, Listener2 {
    public final int type;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final void accept(Object obj) {
        // Here the slots must hold a CarModeMenuFragment, a MainPage and a String, and the
        // accepted value an Integer.
        final CarModeMenuFragment carModeMenuFragment = (CarModeMenuFragment) this.receiver;
        final MainPage mainPage = (MainPage) this.firstArg;
        final String resStr = (String) this.secondArg;
        final Integer integer = (Integer) obj;
        // The count is joined as text with ""+integer, so a null value becomes the text "null".
        // The entry gets the fixed id "PLAYLISTHISTORYID" and the fragment's history string as its
        // title.
        PlaylistEntry entry = mainPage.createPlaylistEntry(new PlaylistItem("PLAYLISTHISTORYID", carModeMenuFragment.getString(R.string.history), "", "", ""+integer, "", resStr, false), null);
        // The entry is placed at position 0 before it is added to the fragment's list.
        entry.playlistPosition = 0;
        carModeMenuFragment.playlistEntries.add(entry);
    }

    @Override
    public final Object then(Task task) {
        RemoteConfigHandler handler = (RemoteConfigHandler) this.receiver;
        Task newTask = (Task) this.firstArg;
        Task currentTask = (Task) this.secondArg;
        Task resultTask;
        // A failed fetch, or a successful one with a null result, resolves to FALSE without
        // storing anything.
        if (newTask.isSuccessful() && newTask.getResult() != null) {
            ConfigContainer newContainer = (ConfigContainer) newTask.getResult();
            // If the current task failed, the new container is stored without a version check.
            if (currentTask.isSuccessful()) {
                ConfigContainer currentContainer = (ConfigContainer) currentTask.getResult();
                // nothing to store when the current container already has the same version
                if (currentContainer != null && newContainer.version.equals(currentContainer.version)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            ConfigStorage storage = handler.storage;
            StorageCallable callable = new StorageCallable(2, storage, newContainer);
            Executor executor = storage.executor;
            // The StorageCallable and the StoreContinuation both run on the storage executor. The
            // continuation built from the handler then runs on the handler's executor and produces
            // the returned task's result.
            Task storeTask = Tasks.call(executor, callable).onSuccessTask(executor, new StoreContinuation(storage, newContainer));
            androidx.core.view.inputmethod.a continuation = new androidx.core.view.inputmethod.a(handler, 4);
            resultTask = storeTask.continueWith(handler.executor, continuation);
        } else {
            resultTask = Tasks.forResult(Boolean.FALSE);
        }
        return resultTask;
    }

    public PlaylistHistoryCallback(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a adapter, com.applovin.impl.mediation.debugger.ui.d.c cell) {
        // The click is passed on with the three slots and the clicked adapter and cell; the casts
        // fail if the slots hold other types.
        com.applovin.impl.mediation.debugger.ui.a.c.a((com.applovin.impl.mediation.debugger.ui.a.c) this.receiver,
                (com.applovin.impl.sdk.o) this.firstArg, (com.applovin.impl.mediation.debugger.b.a.a) this.secondArg,
                adapter, cell);
    }

    @Override
    public final void invoke(Object obj) {
        // The slots must hold an event time, a Format and a DecoderReuseEvaluation; the listener
        // is the argument.
        DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.receiver, (Format) this.firstArg, (DecoderReuseEvaluation) this.secondArg, (AnalyticsListener) obj);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object receiver = this.receiver;
        // Type 1 inserts one event; every other type runs the cleanup statements in the default
        // branch.
        switch (i) {
            case 1:
                MessageStore messageStore = (MessageStore) receiver;
                ConfigSnapshot snapshot = (ConfigSnapshot) firstArg;
                TransportContext transportContext = (TransportContext) secondArg;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Logger3 logger2 = MessageStore.logger;
                long simpleQueryForLong = messageStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // The size is estimated as page_count times page_size; for example, 1000 pages of
                // 4096 bytes give 4,096,000 bytes. At or above the configured maximum, one drop is
                // recorded as CACHE_FULL and -1 is returned with nothing inserted.
                if ((messageStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong) >= messageStore.config.getMaxSize()) {
                    messageStore.recordDropped(1L, MessageType.DropReason.CACHE_FULL, snapshot.getLabel());
                    return -1L;
                }
                // An existing transport context row is reused; otherwise a new row is inserted
                // with next_request_ms 0, and extras are added as Base64 only when present.
                Long contextId = MessageStore.getTransportContextId(database, transportContext);
                long longValue;
                if (contextId != null) {
                    longValue = contextId.longValue();
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.getBackendName());
                    contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.getPriority())));
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    if (transportContext.getExtras() != null) {
                        contextValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                    }
                    // SQLiteDatabase.insert returns -1 on failure, and that id would then be
                    // written as the event's context_id.
                    longValue = database.insert("transport_contexts", null, contextValues);
                }
                int maxBlobSize = messageStore.config.getMaxBlobSize();
                byte[] payload = snapshot.getCategory().bytes;
                // payloads larger than the blob limit are split into rows of event_payloads
                boolean inline = payload.length <= maxBlobSize;
                ContentValues initialValues = new ContentValues();
                initialValues.put("context_id", Long.valueOf(longValue));
                initialValues.put("transport_name", snapshot.getLabel());
                initialValues.put("timestamp_ms", Long.valueOf(snapshot.getStartTime()));
                initialValues.put("uptime_ms", Long.valueOf(snapshot.getEndTime()));
                initialValues.put("payload_encoding", snapshot.getCategory().encoding.name);
                initialValues.put("code", snapshot.getRetryCount());
                initialValues.put("num_attempts", (Integer) 0);
                initialValues.put("inline", Boolean.valueOf(inline));
                // Rows for chunked events keep an empty payload; the bytes are stored in
                // event_payloads instead.
                initialValues.put("payload", inline ? payload : new byte[0]);
                long insert = database.insert("events", null, initialValues);
                if (!inline) {
                    // The chunk count rounds up: a 2500-byte payload with a 1000-byte limit gives
                    // 3 rows, holding bytes 0–999, 1000–1999 and 2000–2499, with sequence_num 1, 2
                    // and 3.
                    int ceil = (int) Math.ceil(((double) payload.length) / ((double) maxBlobSize));
                    for (int i3 = 1; i3 <= ceil; i3++) {
                        byte[] copyOfRange = Arrays.copyOfRange(payload, (i3 - 1) * maxBlobSize, Math.min(i3 * maxBlobSize, payload.length));
                        ContentValues initialValues2 = new ContentValues();
                        initialValues2.put("event_id", Long.valueOf(insert));
                        initialValues2.put("sequence_num", Integer.valueOf(i3));
                        initialValues2.put("bytes", copyOfRange);
                        database.insert("event_payloads", null, initialValues2);
                    }
                }
                // Each property becomes one event_metadata row tied to the new event id.
                for (Map.Entry next : Collections.unmodifiableMap(snapshot.getProperties()).entrySet()) {
                    ContentValues initialValues3 = new ContentValues();
                    initialValues3.put("event_id", Long.valueOf(insert));
                    initialValues3.put("name", (String) next.getKey());
                    initialValues3.put("value", (String) next.getValue());
                    database.insert("event_metadata", null, initialValues3);
                }
                // The id of the new events row is returned so the caller can refer to the event.
                return Long.valueOf(insert);
            default:
                MessageStore store = (MessageStore) receiver;
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
                Logger3 logger = MessageStore.logger;
                // The statement in firstArg runs before the query in secondArg, so the query sees
                // its effect. The rows it returns go to CursorCallback, and the purge of events
                // with 16 or more attempts runs last.
                sqLiteDatabase.compileStatement((String) firstArg).execute();
                MessageStore.tryWithCursor(sqLiteDatabase.rawQuery((String) secondArg, null), new CursorCallback(store, 1));
                sqLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
        }
    }
}
