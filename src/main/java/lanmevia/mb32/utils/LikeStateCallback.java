/*
 * Handles a like-state request: on success it queues a LikeStateRunnable with the JSON "like"
 * value, then a PostRunnable for the listener with 26; on failure it queues a LikeFailureRunnable.
 * Each handler calls the base class first and sends follow-up work through runOnUIThread.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeleteListener;
import unnamed.LikeFailureRunnable;
import unnamed.LikeStateRunnable;
import unnamed.PostRunnable;
import unnamed.RequestCallbackBase;

public final class LikeStateCallback extends RequestCallbackBase {
    public final boolean actionFlag;
    public final Context appContext;
    public final ArrayList songList;
    public final DeleteListener listener;

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        runOnUIThread(new LikeFailureRunnable(this.actionFlag, this.appContext, this.listener));
    }

    @Override 
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        // A body that is not JSON or lacks a boolean "like" throws JSONException, which is only
        // logged; the state runnable is skipped, but the listener runnable below is still queued.
        try {
            runOnUIThread(new LikeStateRunnable(new JSONObject(str).getBoolean("like"), this.actionFlag, this.appContext, this.songList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runOnUIThread(new PostRunnable(this.listener, 26));
    }

    /**
     * The first Context goes to the base class, and appContext is the one handed to the runnables.
     */
    public LikeStateCallback(Context context, boolean actionFlag, Context appContext, ArrayList songList, DeleteListener listener) {
        super(context);
        this.actionFlag = actionFlag;
        this.appContext = appContext;
        this.songList = songList;
        this.listener = listener;
    }
}
