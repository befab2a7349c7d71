/*
 * Coroutine body that stores one received push notification in the mailbox table and, once stored,
 * flags new mail and broadcasts. It takes MessageStore's database, flattens the builder's extras
 * into JSON, skips a notification whose push id is already stored, removes one row when 100 or
 * more are present, inserts the new row, then updates preference values and sends RECEIVE_MESSAGE.
 * The context and builder are captured at construction and copied into each new instance made by
 * create.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

@DebugMetadata(c = "lanmevia.mb32.notifications.PushManager$saveNotificationToDB$1", f = "PushManager.kt", l = {}, m = "invokeSuspend")
public final class SaveNotificationToDb extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final PushNotificationBuilder $notificationData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance bound to the given continuation via create and runs
        // its body with Unit as the resumed value.
        return ((SaveNotificationToDb) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(result);
        Context context = this.$context;
        MessageStore messageStore = MessageStore.getInstance(context.getApplicationContext());
        PushNotificationBuilder pushNotificationBuilder = this.$notificationData;
        BaseBundle extras = pushNotificationBuilder.buildExtras();
        String message = pushNotificationBuilder.message;
        JSONObject extrasJson = new JSONObject();
        // A key whose value JSONObject.put rejects is dropped while the others are still written,
        // so MSG_EXTRAS can hold fewer keys than the bundle.
        for (String key : extras.keySet()) {
            try {
                extrasJson.put(key, extras.get(key));
            } catch (JSONException unused) {
            }
        }
        String packageName = pushNotificationBuilder.pushId;
        // A missing thumbnail stores an empty string in MSG_URL rather than null.
        String thumbnail = extras.containsKey("thumbnail") ? extras.getString("thumbnail") : "";
        int messageType = AppUtils.MailboxMessageType.MAILBOX_MESSAGE_TYPE_PUSH.ordinal();
        String extrasString = extrasJson.toString();
        String title = pushNotificationBuilder.title;
        String defaultTitle = pushNotificationBuilder.defaultTitle;
        Context builderContext = pushNotificationBuilder.context;
        String resolvedTitle = PushNotificationBuilder.resolveText(builderContext, title, defaultTitle);
        int keyHash = pushNotificationBuilder.getKeyHash();
        SQLiteDatabase database = messageStore.database;
        boolean saved;
        store:
        {
            // A closed database skips the insert, and because saved stays false it also skips the
            // preference updates and the broadcast.
            if (!database.isOpen()) {
                saved = false;
            } else {
                // A null push id skips the duplicate check, so such notifications are never
                // treated as already stored.
                if (packageName != null) {
                    Cursor cursor = database.rawQuery("SELECT * FROM tableMailbox WHERE NOTIFICATION_ID=?", new String[]{packageName});
                    int count = cursor.getCount();
                    cursor.close();
                    // This notification is already stored
                    if (count > 0) {
                        saved = false;
                        break store;
                    }
                }
                // With 100 or more messages stored, the first one is deleted
                Cursor mailboxMessageIds = database.rawQuery("SELECT * FROM tableMailbox", null);
                int i;
                // Only one row is removed per insert, so a table at 100 rows stays at 100 and one
                // at 105 stays at 105.
                if (mailboxMessageIds.getCount() >= 100) {
                    mailboxMessageIds.moveToFirst();
                    // Column 0 of the first returned row is the id passed to deleteMessage.
                    i = mailboxMessageIds.getInt(0);
                } else {
                    i = -1;
                }
                mailboxMessageIds.close();
                if (i >= 0) {
                    messageStore.deleteMessage(i);
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("MSG_URL", thumbnail);
                contentValues.put("MSG_TEXT", message);
                contentValues.put("MSG_TYPE", Integer.valueOf(messageType));
                contentValues.put("MSG_EXTRAS", extrasString);
                contentValues.put("NOTIFICATION_ID", packageName);
                contentValues.put("RECEIVED_TIME", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
                contentValues.put("MSG_TITLE", resolvedTitle);
                contentValues.put("COLLAPSE_HASH_ID", Integer.valueOf(keyHash));
                // insert returns -1 on failure, which leaves saved false.
                saved = database.insert("tableMailbox", null, contentValues) >= 0;
            }
        }
        if (saved) {
            PreferenceCache.putBoolean(context, "hasnewmessage", true);
            if (extras.containsKey("playlistId")) {
                String string = extras.getString("playlistId");
                // hasnewmessage is set for every saved message, but the unread count rises only
                // when the playlistId extra is non-empty.
                if (string.length() > 0) {
                    PreferenceCache.putInt(PreferenceCache.getInt(0, context, "unreadmessagenum") + 1, context, "unreadmessagenum");
                }
            }
            Intent intent = new Intent("RECEIVE_MESSAGE");
            // Receivers registered for the RECEIVE_MESSAGE action learn that the mailbox changed.
            context.sendBroadcast(intent);
        }
        return Unit.INSTANCE;
    }

    public SaveNotificationToDb(Context context, PushNotificationBuilder pushNotificationBuilder, Continuation<? super SaveNotificationToDb> continuation) {
        // The arity of 2 matches invoke's two arguments, scope and continuation.
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$notificationData = pushNotificationBuilder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance over the same context and builder, so each run has its own coroutine
        // state.
        return (Continuation<Unit>) (Continuation) new SaveNotificationToDb(this.$context, this.$notificationData, (Continuation) continuation);
    }
}
