package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The post button of the local player's comment field. Written for the build from its caller
 * (LocalPlayerView; the first commit names it but does not hold it): the typed comment is posted
 * on the episode playing now (the SocialFeed API's "comment" on the episode, as shareMusic posts
 * a post), with the time tag in front when the timestamp box is checked. While it is sent the
 * progress shows and the button is disabled; a sent comment empties the field, a failed one asks
 * the user to try again later.
 */
public final class CommentPostListener implements View.OnClickListener {
    public final LocalPlayerView playerView;
    public final ProgressBar progressBar;
    public final TextView postButton;
    public final TextView timestampView;
    public final CheckBox timestampCheckbox;
    public final EditText commentInput;

    public CommentPostListener(LocalPlayerView playerView, ProgressBar progressBar, TextView postButton,
                               TextView timestampView, CheckBox timestampCheckbox, EditText commentInput) {
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.postButton = postButton;
        this.timestampView = timestampView;
        this.timestampCheckbox = timestampCheckbox;
        this.commentInput = commentInput;
    }

    @Override
    public final void onClick(View view) {
        String message = commentInput.getText().toString().trim();
        // Nothing is sent without text or without an episode playing.
        if (message.isEmpty() || playerView.serviceBinder == null) {
            return;
        }
        SongItem song = playerView.serviceBinder.getCurrentSong();
        if (song == null) {
            return;
        }
        String objectId = song.guid == null || song.guid.isEmpty() ? song.episodeId : song.guid;
        if (objectId == null || objectId.isEmpty()) {
            return;
        }
        if (timestampCheckbox.isChecked()) {
            message = timestampView.getText().toString() + " " + message;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("objectId", objectId);
            body.put("type", "episode");
            body.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.VISIBLE);
        postButton.setEnabled(false);
        String url = MixerBoxApi.buildUrl("SocialFeed", null) + "&action=comment";
        MixerBoxApi.postJsonObjectAsync(url, body, new RequestCallbackBase(playerView.context) {
            @Override
            public void success(String json, Response response, Request request) {
                super.success(json, response, request);
                runOnUIThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    postButton.setEnabled(true);
                    commentInput.setText("");
                });
            }

            @Override
            public void failure(String error, Response response, Throwable throwable) {
                super.failure(error, response, throwable);
                runOnUIThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    postButton.setEnabled(true);
                    MixerBoxUtils.showToastMessage(playerView.context, playerView.context.getString(R.string.try_again_later), 1);
                });
            }
        });
    }
}
