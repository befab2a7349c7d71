/*
 * Adapts one payload object to several callback interfaces, with each method casting payload to
 * the type it expects, so an instance works only with the interface its payload was built for.
 * Playlist selection opens a new feed fragment, and a network response is forwarded to
 * AdSlots.handleIaa. apply either wraps a message insert in a Completable or turns cursor rows
 * into FollowRequest objects, and onRefresh reloads one of three screens. The type code chooses
 * the branch in apply and in onRefresh.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;


import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MessageStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several single-method callbacks. {@code payload} holds the object the callback acts on,
 * and {@code type} selects the behaviour where one method serves more than one use.
 */
public final class ContextHolder implements Response.Listener, SelectPlaylistDialog.OnPlaylistSelectedListener, SwipeRefreshLayout.OnRefreshListener, Callback2 {
    public final int type;
    public final Object payload;

    /**
     * Arguments come in the order payload, then type. The type code must match the payload class
     * for the method that will be called, or the cast there throws ClassCastException.
     */
    public ContextHolder(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void onPlaylistSelected(PlaylistItem item) {
        FeedPostFragment feedPostFragment = (FeedPostFragment) this.payload;
        feedPostFragment.getClass();
        JSONObject jSONObject = new JSONObject();
        // If putting the id fails, only the stack trace is printed; the event is still logged,
        // with an object that lacks playlistId.
        try {
            jSONObject.put("playlistId", item.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPage mainPage = feedPostFragment.mainPage;
        WidgetUpdater.logEvent(mainPage, "FeedNewPostSelectObjectDone", "playlist", jSONObject);
        WidgetUpdater feedFragment = WidgetUpdater.newInstance(null, item, null, null);
        String str = feedPostFragment.pendingImageUrl;
        if (!str.isEmpty()) {
            feedFragment.channelId = str;
        }
        mainPage.pushFragment(feedFragment);
    }

    @Override
    public final void onResponse(Object obj) {
        // The payload's request carries an InstallIdsCallback whose two captured values are the
        // activity and the URL listener; both are passed to handleIaa together with the response.
        AcpsIntRequest acpsIntRequest = (AcpsIntRequest) this.payload;
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(acpsIntRequest, "this$0");
        Intrinsics.stringPlus("Get IAA with ID, response = ", jSONObject);
        InstallIdsCallback installIdsCallback = (InstallIdsCallback) acpsIntRequest.callback;
        Activity activity = (Activity) installIdsCallback.firstCapture;
        AcpsWebHelper.UrlLoadingClient accountInfoListener = (AcpsWebHelper.UrlLoadingClient) installIdsCallback.secondCapture;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        AdSlots.handleIaa(activity, accountInfoListener, jSONObject);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object target = this.payload;
        switch (i) {
            // Type 13: payload is a MessageStore and the argument is the ContentValues of the row;
            // IndexedCallback with code 15 performs the insert.
            case 13:
                MessageStore messageStore = (MessageStore) target;
                ContentValues msgData = (ContentValues) obj;
                MessageStore sharedStore = MessageStore.instance;
                messageStore.getClass();
                // The row is inserted when the returned Completable is subscribed to.
                IndexedCallback action = new IndexedCallback(15, messageStore, msgData);
                return io.reactivex.rxjava3.core.Completable.fromAction(action::run);
            // Any other type: payload is a Cursor, and each row becomes a FollowRequest built from
            // columns 1 to 4, with column 0 not read. An empty cursor gives an empty list, and the
            // argument is cast but not read.
            default:
                Cursor cursor = (Cursor) target;
                Cursor otherCursor = (Cursor) obj;
                MessageStore storeInstance = MessageStore.instance;
                ArrayList arrayList = new ArrayList();
                int count = cursor.getCount();
                cursor.moveToFirst();
                for (int index = 0; index < count; index++) {
                    arrayList.add(new FollowRequest(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4)));
                    cursor.moveToNext();
                }
                return arrayList;
        }
    }

    @Override
    public final void onRefresh() {
        int i = this.type;
        Object obj = this.payload;
        switch (i) {
            // Type 10 posts the refresh to the player sheet's view, so it runs from that view's
            // message queue after this callback returns.
            case 10:
                PlayerSheet playerSheet = (PlayerSheet) obj;
                playerSheet.views.postTarget.post(new PlayerSheet.RefreshRunnable(playerSheet));
                return;
            case 11:
                VectorFragment vectorFragment = (VectorFragment) obj;
                int zero = VectorFragment.ZERO;
                vectorFragment.reloadIfNeeded();
                return;
            // Any other type reloads the web view of a WebTabFragment; an unset binding throws
            // instead of being skipped.
            default:
                WebTabFragment webTabFragment = (WebTabFragment) obj;
                int state = WebTabFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                FragmentWebTabBinding fragmentWebTabBinding = webTabFragment.binding;
                if (fragmentWebTabBinding != null) {
                    fragmentWebTabBinding.wv.reload();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

}
