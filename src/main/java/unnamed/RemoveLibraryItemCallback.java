package unnamed;

import android.app.Activity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The server's answer to removing one of the library's playlists (libraryItem, flagged removing):
 * on success the row leaves the library's rows, on failure it stays (no longer flagged) and a
 * try-again-later toast is shown; the playlist page redraws either way.
 */
public final class RemoveLibraryItemCallback extends RequestCallbackBase {
    public final Activity activity;
    public final String playlistId;
    public final LibraryItem libraryItem;

    public RemoveLibraryItemCallback(Activity activity, Activity activity2, String playlistId, LibraryItem libraryItem) {
        super(activity);
        this.activity = activity2;
        this.playlistId = playlistId;
        this.libraryItem = libraryItem;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        final MainPage mainPage = (MainPage) activity;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mainPage.libraryItems.remove(libraryItem);
                new LibraryRefreshTask(activity).run();
            }
        });
        // Event 15: the user's playlists changed.
        StringBuilderFactory.dispatchEvent(15, org.greenrobot.eventbus.EventBus.getDefault());
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                libraryItem.removing = false;
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), 0);
                new LibraryRefreshTask(activity).run();
            }
        });
    }
}
