/*
 * Handles a playlist subscription request. On success it reports "subPlaylist", posts a BusEvent
 * built with 15 and carrying the playlist ID on the default EventBus, refreshes MainPage's
 * playlists and, when refreshOnSuccess is set, queues UiTaskRunnable 6; on failure it queues
 * UiTaskRunnable 5.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import unnamed.NetworkUtils;
import unnamed.BusEvent;
import unnamed.RequestCallbackBase;
import unnamed.UiTaskRunnable;

public final class SubscribePlaylistCallback extends RequestCallbackBase {
    public final Context context;
    public final String playlistId;
    public final boolean refreshOnSuccess;

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        runOnUIThread(new UiTaskRunnable(this.context, 5));
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        Context context = this.context;
        // The stored context is cast to MainPage here and below, so an ownerContext of any other
        // type makes success throw ClassCastException after the base handler has run.
        NetworkUtils.reportAction("subPlaylist", (MainPage) context);
        BusEvent subscribed = new BusEvent(15);
        subscribed.itemId = this.playlistId;
        EventBus.getDefault().post(subscribed);
        ((MainPage) context).refreshPlaylists();
        if (this.refreshOnSuccess) {
            runOnUIThread(new UiTaskRunnable(this.context, 6));
        }
    }

    public SubscribePlaylistCallback(Context context, Context ownerContext, String playlistId) {
        super(context);
        this.context = ownerContext;
        this.playlistId = playlistId;
        // The constructor sets this to true, so each success queues UiTaskRunnable 6.
        this.refreshOnSuccess = true;
    }
}
