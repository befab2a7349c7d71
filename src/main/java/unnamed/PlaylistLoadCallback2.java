/*
 * Handles the reply to a playlist request for a MainPage. On failure it posts a task to the page's
 * UI thread after the base handling runs. On success it posts a RefreshTask, copies the given id
 * list into the page's MyPageViewModel, reorders the page's playlists by that list, and posts
 * BusEvent(15) on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 플레이리스트 응답 콜백
 **/
public final class PlaylistLoadCallback2 extends RequestCallbackBase {
    /**
     * Id list given at construction; it is the source of both the view model copy and the sort
     * key.
     */
    public final ArrayList songs;
    public final MainPage page;

    /** 실패 */
    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);

        // Base failure handling runs first, and the page work is then queued on the UI thread
        // rather than done on the calling thread.
        page.runOnUiThread(new androidx.core.app.a(this, 20));
    }

    /** 실패 메시지 */
    private void showTryAgainMessage() {
        String text = page.getResources().getString(R.string.try_again_later);
        MixerBoxUtils.showToastMessage(page, text, Toast.LENGTH_SHORT);
    }

    /** 성공 */
    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);

        page.runOnUiThread(new RefreshTask(this, 21));

        MainPage mainPage = page;
        MyPageViewModel viewModel = new ViewModelProvider(mainPage).get(MyPageViewModel.class);
        // A new ArrayList is stored, so later changes to songs do not show up in the view model's
        // list.
        viewModel.playlistIds = new ArrayList(songs);
        // Sorts the page's playlists in place, using a key built from songs, before the bus event
        // goes out.
        Collections.sort(mainPage.playlists, Comparator.comparing(new PlaylistSortKey(songs)));
        org.greenrobot.eventbus.EventBus.getDefault().post(new BusEvent(15));
    }

    public PlaylistLoadCallback2(MainPage mainPage, Context context, ArrayList arrayList) {
        super(context);

        this.page = mainPage;
        this.songs = arrayList;
    }

    /**
     * Static entry point that lets code outside this class run the private showTryAgainMessage on
     * a given callback.
     */
    public static void showTryAgainToast(PlaylistLoadCallback2 playlistLoadCallback) {
        playlistLoadCallback.showTryAgainMessage();
    }

}
