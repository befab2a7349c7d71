/*
 * Drives importing YouTube playlists through the YouTube Data API and reports each step as an
 * analytics event. showImportDialog shows the agreement dialog and marks an import as running.
 * fetchUserPlaylists and fetchPlaylistItems request up to 50 results per page and hand each
 * response to a callback. YouTubePlaylistsCallback calls fetchUserPlaylists again for each next
 * page. Static fields carry state between these steps and the callback classes: importing blocks a
 * second start, addToLikedMusic changes the no-playlist outcome, and importDialog holds the wait
 * dialog that the callbacks create and dismiss.
 */
package lanmevia.mb32.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogFactory;
import unnamed.ActionRunnable;
import unnamed.TaskOwner;
import unnamed.AgreementLinkSpan;
import unnamed.BundleUtils;
import unnamed.PlaylistImportListener;
import unnamed.StringBuilderUtils;
import unnamed.PageAction;
import unnamed.MixerBoxApi;
import unnamed.PlaylistItemsCallback;
import unnamed.ImportFailedConfirmAction;
import unnamed.ImportFailedCancelAction;

@SuppressWarnings("Convert2Diamond")
public final class YouTubeImporter {

    /**
     * showImportDialog sets it on every call. PlaylistResultTask reads it to change the
     * no-playlist message and then resets it.
     */
    public static boolean addToLikedMusic;
    /**
     * Holds the wait dialog YouTubePlaylistsCallback shows while pages load; null means none is
     * showing. PlaylistResultTask dismisses and clears it.
     */
    public static AlertDialog importDialog;

    public static HashMap<String, List<String>> playlistCache;
    /**
     * True while an import counts as running. reportImportResult overwrites it on every call, and
     * showImportDialog refuses to start while it is set.
     */
    public static boolean importing;

    /**
     * Sets importing and sends a YouTubeImport event whose result field names the outcome. Each
     * non-null message adds at most its first 100 characters, joined with no separator. For
     * example, messages of 150 and 20 characters yield 120 characters of errorInfo. With no
     * messages, the field is left out.
     */
    public static void reportImportResult(Context context, boolean _importing,
                                          String result, String... errorMsgs) {
        importing = _importing;

        JSONObject cat = new JSONObject();

        try {
            cat.put("result", result);

            if (errorMsgs != null) {
                String errorInfo = "";
                final int DEF_LEN = 100;

                for (String s : errorMsgs) {
                    if (s != null) {
                        errorInfo += s.substring(0, Math.min(DEF_LEN, s.length()));
                    }
                }
                if (errorInfo.length() != 0 && !errorInfo.isEmpty()) {
                    cat.put("errorInfo", errorInfo);
                }
            }

        } catch (JSONException ignored) {

        }

        // The event is sent even if building the JSON failed part way through.
        MixerBoxUtils.trackEvent(context, "YouTubeImport", cat);

    }

    public static void fetchPlaylistItems(final Context context, final String playlistId,
                                          final String accessToken,
                                          final List<String> Ids, String pageToken,
                                          final TaskOwner taskOwner, final PlaylistImportListener l) {

        // The callback gets its own copy, so changes made through it never reach the caller's Ids
        // list.
        final List<String> allIds = new ArrayList<>(Ids);

        String playlistItemUrl
                = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet" +
                "&maxResults=50" +
                "&playlistId=" + playlistId +
                "&access_token=" + accessToken;

        // An empty pageToken requests the first page. pageToken must not be null, because length()
        // is called on it.
        if (pageToken.length() > 0) {
            playlistItemUrl += "&pageToken=" + pageToken;
        }

        MixerBoxApi.getIgnoringResult(playlistItemUrl, new PlaylistItemsCallback(context, allIds,
                context, playlistId, accessToken, taskOwner, l));

    }


    /**
     * Requests one page of up to 50 playlists owned by the signed-in account.
     * YouTubePlaylistsCallback appends them to playlists and calls this method again with the next
     * token, so the same list collects every page. nPageToken follows the same rule: empty means
     * the first page, and it must not be null.
     */
    public static void fetchUserPlaylists(final Context context, final String accessToken,
                                          final List<Map<String, String>> playlists,
                                          String nPageToken) {

        String userPlaylistUrl = "https://www.googleapis.com/youtube/v3/playlists?part=snippet" +
                "&mine=true" +
                "&maxResults=50" +
                "&access_token=" + accessToken;

        if (nPageToken.length() > 0) {
            userPlaylistUrl += "&pageToken=" + nPageToken;
        }

        MixerBoxApi.getIgnoringResult(userPlaylistUrl, new YouTubePlaylistsCallback(context, context,
                playlists, accessToken));
    }

    /**
     * Builds the one-entry list that offers the account's liked videos as a playlist. It holds a
     * fixed placeholder ID, the localized title and the cover value LV, in the same id/title/cover
     * map shape as fetched playlists.
     */
    public static ArrayList getLikedVideosPlaylist(MainPage activity) {
        ArrayList<Map<String, String>> likedMusicList = new ArrayList<>();

        Map<String, String> likedMusic = BundleUtils.singletonMap("id", "YOUTUBE_TEMP_LIKED_VIDEO_ID");

        String likedMusicName = activity.getResources().getString(R.string.liked_videos);
        likedMusic.put("title", likedMusicName);
        likedMusic.put("cover", "LV");

        likedMusicList.add(likedMusic);

        return likedMusicList;
    }


    /**
     * Shows an error dialog whose text is the message, a blank line, then the advanced-help string
     * with the OK label filled into its format slot. Both button actions receive msgShortDesc and
     * ids. The dialog is shown only if the activity is not finishing.
     */
    public static void showImportFailedDialog(final Activity activity, final String message,
                                              final String msgShortDesc, final String... ids) {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(activity);

        String newMessage = StringBuilderUtils.newBuilder(message, "\n\n")
                .append(
                        String.format(
                                activity.getResources().getString(R.string.import_youtube_failed_advanced),
                                activity.getResources().getString(R.string.dialog_ok))
                )
                .toString();

        View titleBarView = DialogFactory.createGeneralView(
                activity,
                activity.getResources().getString(R.string.youtube),
                newMessage,
                activity.getString(R.string.dialog_ok),
                null, null, false, false);

        builder
                .setView(titleBarView);

        Dialog dialog = builder.create();
        // A transparent window background leaves only the custom view's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DialogFactory.bindDialogButtons(
                dialog, titleBarView,
                new ImportFailedConfirmAction(activity, msgShortDesc, ids),
                new ImportFailedCancelAction(activity, msgShortDesc, ids),
                null);

        if (!activity.isFinishing())
            dialog.show();
    }

    /**
     * Asks the user to accept the agreement before a YouTube import, or shows a toast if one is
     * already running. addToLikedMusic is stored before that check, so it changes even when no
     * dialog is shown.
     */
    public static void showImportDialog(Context context, boolean canRetryIfNoPlaylist,
                                        boolean addLikedMusic) {
        addToLikedMusic = addLikedMusic;

        if (importing) {
            MixerBoxUtils.showToast(Toast.LENGTH_LONG, context,
                    context.getResources().getString(R.string.import_running_msg));
        } else {
            // context must be a MainPage, because it is cast to Activity here and to MainPage for
            // the accept action.
            Activity activity = (Activity) context;

            String title = context.getResources().getString(R.string.youtube);
            String message = context.getResources().getString(R.string.start_youtube_dialog_title);
            String acceptBtnText = context.getResources().getString(R.string.i_agree);
            String cancelBtnText = context.getResources().getString(R.string.dialog_cancel);

            PageAction acceptListener = new PageAction(6, (MainPage) context);
            ActionRunnable cancelListener =
                    new ActionRunnable(context, 3);

            AlertDialog.Builder builder
                    = new AlertDialog.Builder(activity);

            final View titleBarView = DialogFactory.createGeneralView(
                    activity, title, message,
                    acceptBtnText, cancelBtnText, "", true, false);

            final String msg1 = activity.getResources().getString(R.string.i_have_read_1);
            final String msg2 = activity.getResources().getString(R.string.i_have_read_2);
            final String msg3 = activity.getResources().getString(R.string.i_have_read_3);
            TextView checkBoxText = (TextView) titleBarView.getTag(R.id.dialog_check_box_text_id);
            // Only the middle string is made clickable and black. Its span runs from msg1.length()
            // to msg1.length() + msg2.length(); for example, 10 to 15 when the first two parts are
            // 10 and 5 characters long.
            SpannableString spannableString = new SpannableString(msg1 + msg2 + msg3);

            spannableString.setSpan(new AgreementLinkSpan(activity),
                    msg1.length(), msg1.length() + msg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(activity.getResources().getColor(R.color.black)),
                    msg1.length(), msg1.length() + msg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkBoxText.setText(spannableString);
            // LinkMovementMethod lets the clickable span receive taps. The transparent highlight
            // keeps tapped text from being tinted.
            checkBoxText.setMovementMethod(LinkMovementMethod.getInstance());
            checkBoxText.setHighlightColor(Color.TRANSPARENT);

            builder
                    .setView(titleBarView);
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            DialogFactory.bindDialogButtons(dialog, titleBarView,
                    acceptListener, cancelListener, null);
            dialog.show();

            // Reporting with true marks the import as running before the user answers. Further
            // calls then only show the toast until reportImportResult is called with false. The
            // event name depends on canRetryIfNoPlaylist.
            if (canRetryIfNoPlaylist) {
                reportImportResult(context, true, "ClickYouTubeBtnInPlaylists");
            } else {
                reportImportResult(context, true, "ClickYouTubeBtnInMore");
            }

        }
    }

}
