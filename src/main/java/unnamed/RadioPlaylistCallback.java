/*
 * Handles a radio playlist response. On success it scans the body for its first File1= line and
 * posts a one-item radio list for playback on the default event bus, or queues a UI-thread
 * runnable when no address is found; success and failure both first check that the fragment still
 * has an activity.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class RadioPlaylistCallback extends RequestCallbackBase {
    public final RadioStationFragment fragment;

    public RadioPlaylistCallback(RadioStationFragment radioStationFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragment = radioStationFragment;
    }

    @Override
    public final void failure(String payload, Response response, Throwable error) {
        super.failure(payload, response, error);
        // A null activity means the fragment is no longer attached, so no UI work is queued.
        if (fragment.getActivity() == null) {
            return;
        }
        runOnUIThread(new TaskRunnable2(this, 2));
    }

    @Override
    public final void success(String payload, Response response, Request request) {
        super.success(payload, response, request);
        RadioStationFragment fragment = RadioPlaylistCallback.this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        runOnUIThread(new DispatchRunnable5(this, 5));
        // Lines are split on LF or CRLF. Example: for the lines "Title=x", "File1=abc",
        // "File2=def" the loop stops at the second line and radioUrl becomes "abc", because
        // substring(6) drops the six characters of "File1=".
        String[] lines = payload.split("\\r?\\n");
        String radioUrl = "";
        for (String line : lines) {
            if (line.startsWith("File1=")) {
                radioUrl = Uri.parse(line.substring(6)).toString();
                break;
            }
        }
        // An empty value, including a "File1=" line with nothing after it, takes the UI-thread
        // branch instead of playing.
        if (!radioUrl.isEmpty()) {
            ArrayList<SongItem> songList = new ArrayList<>();
            songList.add(new SongItem(0, fragment.radioId, fragment.radioTitle,
                    AppUtils.MusicSource.MUSIC_SOURCE_RADIO.ordinal(),
                    "0", radioUrl,
                    fragment.title));
            org.greenrobot.eventbus.EventBus.getDefault().post(new LocalPlayEvent(0, 0, songList, null, true));
        } else {
            runOnUIThread(new PostRunnable(this, 13));
        }
    }
}
