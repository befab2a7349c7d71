/*
 * Handles a tap on a song playlist's subscriber info: it logs the click, and when the playlist
 * reports a positive subscriber count it opens the subscriber info page, shows its loading state
 * and requests subsInfoV2 for the encoded playlist id, passing the reply to
 * SubsInfoResponseHandler.
 */
package unnamed;

import lanmevia.mb32.utils.StringOutlines;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;

public final class SubsInfoClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public SubsInfoClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = SongFragment.defaultFlag;
        SongFragment songFragment = fragment;
        songFragment.logButtonClick("subsinfo");
        // The empty check runs first so parseInt never gets an empty string, and a count of zero
        // or less leaves the tap with just the log entry.
        if (!songFragment.playlist.subsCount.equals("") && Integer.parseInt(songFragment.playlist.subsCount) > 0) {
            String oriPlaylistId = songFragment.playlist.id;
            VectorFragment vectorFragment = (VectorFragment) ((MainPage) songFragment.getActivity()).openArtistPage(AppUtils.VectorType.VECTOR_SUBSINFO.ordinal(), oriPlaylistId, "dj", "").show();
            FragmentActivity activity = songFragment.getActivity();
            vectorFragment.showLoading(true);
            String serverUrl = MixerBoxApi.serverUrl;
            try {
                // Only the id sent to the server is encoded, because the page was already opened
                // with the raw id.
                oriPlaylistId = URLEncoder.encode(oriPlaylistId, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            MixerBoxApi.getIgnoringResult(StringOutlines.buildUrlWithParam("subsInfoV2", null, new StringBuilder(), "&id=", oriPlaylistId),
                    new SubsInfoResponseHandler(activity, vectorFragment, activity));
        }
    }
}
