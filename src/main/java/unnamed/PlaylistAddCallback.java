/*
 * Runnable that reports the result of adding a song to a playlist and refreshes the UI that lists
 * it. When fromServer is set it reads the mChangePlaylist object from the JSON response. Any
 * result other than error code 4 gets a toast, an optional rating prompt and refresh
 * notifications, while code 4 opens a confirmation dialog that carries a SongPlayRunnable with the
 * same playlist, song and flags. Without fromServer the success handling runs directly, with a
 * different rating action. The context type decides how the refresh is delivered: EventBus events
 * for MainPage, a client message for the player service.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.SongPlayRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistAddCallback implements Runnable {
    public final RequestCallbackBase callback;
    /**
     * When true, response is parsed as a server reply; when false the add is treated as done and
     * the success path runs without parsing.
     */
    public final boolean fromServer;
    public final String response;
    public final Context context;
    public final String playlistId;
    public final SongItem song;
    /**
     * Gates the toasts and, since the prompt sits inside that branch, the rating prompt; refresh
     * notifications are sent regardless.
     */
    public final boolean showToast;
    public final String source;
    /**
     * Optional; reset3 is called on it only after a successful add, not on the duplicate or
     * parse-failure paths.
     */
    public final DeleteListener listener;
    /**
     * Selects the liked-music toast instead of the generic one and, in that case, skips the rating
     * prompt.
     */
    public final boolean likedMusic;

    public PlaylistAddCallback(RequestCallbackBase callback, boolean fromServer, String response, Context context, String playlistId, SongItem song, boolean showToast, String source, DeleteListener listener, boolean likedMusic) {
        this.callback = callback;
        this.fromServer = fromServer;
        this.response = response;
        this.context = context;
        this.playlistId = playlistId;
        this.song = song;
        this.showToast = showToast;
        this.source = source;
        this.listener = listener;
        this.likedMusic = likedMusic;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String response = this.response;
        String playlistId = this.playlistId;
        SongItem song = this.song;
        boolean showToast = this.showToast;
        String source = this.source;
        DeleteListener listener = this.listener;
        boolean likedMusic = this.likedMusic;
        boolean fromServer = this.fromServer;
        Context context = this.context;
        if (fromServer) {
            try {
                // getJSONObject throws JSONException when the body is not JSON or the key is
                // missing, which falls into the catch below.
                JSONObject jsonObject = new JSONObject(response).getJSONObject("mChangePlaylist");
                // error_code 4: the song is already in the playlist, ask before adding it again
                if (jsonObject.isNull("error_code") || jsonObject.getInt("error_code") != 4) {
                    // Reaching here means error_code was absent, JSON null or any value but 4, so
                    // all of these count as success.
                    if (showToast) {
                        if (likedMusic) {
                            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.song_added_to_liked_music), 1);
                        } else {
                            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.music_add_success), 1);
                            // The rating prompt is skipped while the current fragment is the car
                            // mode page.
                            if ((context instanceof MainPage) && !(((MainPage) context).pageNavigator.getCurrentFragment() instanceof CarModeMenuFragment)) {
                                MixerBoxUtils.showRatingPrompt(context, AppUtils.SaveAction.ADD_TO_PLAYLIST);
                            }
                        }
                    }
                    // MainPage receives bus events 15 and 24 and has its hidden view shown again;
                    // the player service instead forwards MSG_UPDATE_MYPAGE to its client.
                    if (context instanceof MainPage) {
                        EventBus.getDefault().post(new BusEvent(15));
                        EventBus.getDefault().post(new BusEvent(24));
                        // The flag is cleared together with making hiddenView visible (0 is
                        // View.VISIBLE), so the flag keeps matching the view.
                        if (((MainPage) context).viewHidden) {
                            ((MainPage) context).viewHidden = false;
                            ((MainPage) context).hiddenView.setVisibility(0);
                        }
                    } else if (context instanceof MixerBoxMusicPlayerService) {
                        ((MixerBoxMusicPlayerService) context).sendToClient(AppUtils.PlayerMessage.MSG_UPDATE_MYPAGE.ordinal(), null);
                    }
                    // Both branches return, which keeps the success path from reaching the
                    // duplicate dialog below.
                    if (listener != null) {
                        listener.reset3();
                        return;
                    }
                    return;
                }
                // Duplicate case: a SongPlayRunnable built from the same playlist, song, toast,
                // source, listener and liked flags is handed to the dialog along with the yes and
                // cancel labels.
                Dialog dialog = DialogFactory.createSimpleDialog(context, context.getResources().getString(R.string.add_to_playlist), context.getResources().getString(R.string.duplicate_song_confirm), context.getResources().getString(R.string.dialog_yes), context.getResources().getString(R.string.dialog_cancel), new SongPlayRunnable(context, playlistId, song, showToast, source, listener, likedMusic), null);
                // The dialog is not shown for an Activity that is already finishing; contexts that
                // are not Activities always reach show().
                if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
                    dialog.show();
                }
            } catch (JSONException e) {
                // A malformed response only yields a retry-later toast; no refresh is sent and the
                // listener is not called.
                if (showToast) {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
                }
            }
        } else {
            // Local path: the add is assumed to have succeeded, so only the success handling runs.
            if (showToast) {
                if (likedMusic) {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.song_added_to_liked_music), 1);
                } else {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.music_add_success), 1);
                    if ((context instanceof MainPage) && !(((MainPage) context).pageNavigator.getCurrentFragment() instanceof CarModeMenuFragment)) {
                        // Records ADD_TO_NEW_PLAYLIST here, versus ADD_TO_PLAYLIST on the server
                        // path.
                        MixerBoxUtils.showRatingPrompt(context, AppUtils.SaveAction.ADD_TO_NEW_PLAYLIST);
                    }
                }
            }
            // Same refresh as the server path, except that the hidden view is restored before the
            // events are posted rather than after.
            if (context instanceof MainPage) {
                if (((MainPage) context).viewHidden) {
                    ((MainPage) context).viewHidden = false;
                    ((MainPage) context).hiddenView.setVisibility(0);
                }
                EventBus.getDefault().post(new BusEvent(15));
                EventBus.getDefault().post(new BusEvent(24));
            } else if (context instanceof MixerBoxMusicPlayerService) {
                ((MixerBoxMusicPlayerService) context).sendToClient(AppUtils.PlayerMessage.MSG_UPDATE_MYPAGE.ordinal(), null);
            }
            if (listener != null) {
                listener.reset3();
            }
        }
    }
}
