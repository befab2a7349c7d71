/*
 * Confirmed action of the replace-song flow. It logs a ReplaceSongDone analytics event with the
 * from and to video ids and closes the bottom sheet, then splits on login state. A logged-in
 * user's replacement is sent to the server and finished by ReplaceVideoCallback. Otherwise rows in
 * the local tableSong table are rewritten in place, the song fragment is updated, event 24 is
 * posted on the default EventBus and a done toast is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReplaceSongTask implements Runnable {
    public final SongItem selectedSong;
    public final ReplaceSongClickListener clickListener;

    public ReplaceSongTask(ReplaceSongClickListener replaceSongClickListener, SongItem songItem) {
        this.clickListener = replaceSongClickListener;
        this.selectedSong = songItem;
    }

    @Override
    public final void run() {
        SongItem songItem = this.selectedSong;
        ReplaceSongClickListener listener = this.clickListener;
        JSONObject eventData = new JSONObject();
        // A JSONException is swallowed, so the analytics event is still sent, possibly missing the
        // from or to field.
        try {
            eventData.put("from", listener.presenter.song.youtubeId);
            eventData.put("to", songItem.youtubeId);
        } catch (JSONException e) {
        }
        MixerBoxUtils.trackEvent(listener.presenter.context, "ReplaceSongDone", eventData);
        ReplaceSongDialog dialog = listener.presenter;
        Dialog bottomSheet = dialog.bottomSheet;
        // The sheet is dismissed only if it exists and is showing, so a closed or null sheet
        // causes no error.
        if (bottomSheet != null && bottomSheet.isShowing())
            dialog.bottomSheet.dismiss();
        // The dialog's context must be a MainPage; any other context makes this cast throw
        // ClassCastException.
        MainPage mainPage = (MainPage) dialog.context;
        if (mainPage.session.isLoggedIn) {
            final String sourceId = dialog.song.youtubeId;
            String targetId = songItem.youtubeId;

            String apiPathPrefix = MixerBoxApi.apiPathPrefix;

            // The source and target ids are appended to the endpoint URL's query string as they
            // stand; ReplaceVideoCallback shows the result, so the local path below is skipped by
            // the return.
            MixerBoxApi.getIgnoringResult(
                    MixerBoxApi.getApiUrl("ReplaceVideoInUserOwnPlaylists") + "&sourceId=" + sourceId + "&targetId=" + targetId,
                    new ReplaceVideoCallback(this, dialog.context)
            );
            return;
        }
        MessageStore messageStore = mainPage.getMessageStore();
        String sourceId = dialog.song.youtubeId;
        SQLiteDatabase database = messageStore.database;
        // If the database is closed, the row update is skipped, but the fragment update, event and
        // toast below still run.
        if (database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("NAME", songItem.getName());
            values.put("YT_ID", songItem.youtubeId);
            values.put("THUMBNAIL", songItem.thumbnailUrl);
            values.put("IS_PLAYABLE", 1);
            // Every row whose YT_ID equals the old id gets the new name, id and thumbnail and is
            // marked playable with 1; String.valueOf turns a null id into the text "null".
            database.update("tableSong", values, "YT_ID=?", new String[]{String.valueOf(sourceId)});
        }
        SongFragment fragment = dialog.fragment;
        String oldId = dialog.song.youtubeId;
        String newId = songItem.youtubeId;
        // The fragment is told about the old id with the flag true.
        fragment.updateSongLikeState(oldId, true);
        // The event code 24 is posted on the default EventBus for any subscriber to refresh its
        // view.
        StringBuilderFactory.dispatchEvent(24, EventBus.getDefault());
        Context context = dialog.context;
        // The done text is shown with duration argument 1 once the local replacement is complete.
        MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.done), 1);
    }
}
