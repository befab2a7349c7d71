package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.SubscribePlaylistCallback;

/**
 * The song page's multi-function button. Its tag says what it does (set by SongFragment): 1 likes
 * or unlikes the playlist, 2 clears the play history, 3 enters or leaves multi-choice mode, 4 adds
 * songs (multi-choice mode, where the rows' add buttons pick songs). Written for the build from
 * its caller, SongFragment.
 */
public final class MultiFunctionClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    public MultiFunctionClickListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SongFragment songFragment = this.fragment;
        FragmentActivity activity = songFragment.getActivity();
        if (activity == null) {
            return;
        }
        Object tag = view.getTag();
        int mode = tag instanceof Integer ? (Integer) tag : 0;
        switch (mode) {
            case 1: {
                songFragment.logButtonClick(songFragment.isLiked ? "Unlike" : "Like");
                String playlistId = songFragment.playlist.id;
                if (songFragment.isLiked) {
                    MixerBoxUtils.unsubscribePlaylistWithoutCallback(activity, playlistId);
                } else {
                    String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=subs&id=" + Uri.encode(playlistId);
                    MixerBoxApi.get(url, new SubscribePlaylistCallback(activity, activity, playlistId));
                }
                songFragment.isLiked = !songFragment.isLiked;
                songFragment.setLikeIcon(songFragment.isLiked);
                return;
            }
            case 2:
                songFragment.logButtonClick("ClearHistory");
                new ClearHistoryTask(songFragment).run();
                return;
            case 3:
            case 4:
                songFragment.logButtonClick(mode == 3 ? "MultiSelect" : "AddSongs");
                if (songFragment.isMultiChoiceMode) {
                    songFragment.exitMultiChoiceMode();
                } else {
                    songFragment.enterMultiChoiceMode();
                }
                return;
            default:
        }
    }
}
