/*
 * Runs one of three actions chosen by classId on four untyped arguments whose meaning depends on
 * that choice. It can record a song-alias event, refresh a song list and then notify an optional
 * callback, or post an online or offline runnable to the UI thread depending on network state.
 */
package unnamed;

import android.content.Context;


import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.fragments.VectorResponseHandler;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run. arg1 to arg4 must match the types that branch casts them to, or
     * run throws ClassCastException.
     */
    public final int classId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    @Override
    public final void run() {
        int classId = this.classId;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        // Cases 2-3 are fixed; every other classId takes the connectivity branch.
        switch (classId) {
            case 2:
                MainPage mainPage = (MainPage) arg1;
                String ytId = (String) arg2;
                String alias = (String) arg3;
                String artist = (String) arg4;
                // alias and artist are URL-encoded before being stored, so "My Song" becomes
                // "My+Song". If encoding or JSON fails, the fields added so far are kept and the
                // event is still sent.
                JSONObject params = new JSONObject();
                try {
                    params.put("ytId", ytId);
                    params.put("alias", URLEncoder.encode(alias, "utf-8"));
                    params.put("artist", URLEncoder.encode(artist, "utf-8"));
                } catch (JSONException | UnsupportedEncodingException ignored) {
                }
                MixerBoxUtils.trackEvent(mainPage, "SetSongAlias", params);
                return;
            case 3:
                VectorResponseHandler vectorResponseHandler = (VectorResponseHandler) arg1;
                ArrayList list = (ArrayList) arg2;
                SongFragment.MainPageCallback mainPageCallback = (SongFragment.MainPageCallback) arg3;
                MainPage page = (MainPage) arg4;
                // The song list is refreshed before the optional callback receives page.
                vectorResponseHandler.fragment.refreshSongList(list);
                if (mainPageCallback != null) {
                    mainPageCallback.onMainPageReady(page);
                }
                return;
            default:
                Context context = (Context) arg1;
                Runnable offlineAction = (Runnable) arg2;
                MainPage activity = (MainPage) arg3;
                Runnable onlineAction = (Runnable) arg4;
                // Whichever runnable matches the connectivity result is posted to the activity's
                // UI thread. A null runnable for that case means nothing runs.
                if (!MixerBoxApi.hasNetworkConnection(context)) {
                    if (offlineAction != null) {
                        activity.runOnUiThread(offlineAction);
                        return;
                    }
                    return;
                } else if (onlineAction != null) {
                    activity.runOnUiThread(onlineAction);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The int selector comes last, after the four arguments.
     */
    public DispatchTask2(Object first, Object second, Object third, Object fourth, int classId) {
        this.classId = classId;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }
}
