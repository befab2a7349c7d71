/*
 * Handles the share button of a song fragment. It logs the click, then either opens a system
 * chooser with a plain-text share intent for the playlist or shows a login prompt.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    @Override
    public final void onClick(View view) {
        SongFragment fragment = this.fragment;
        fragment.logButtonClick("share");
        String name;
        String link;
        // Sharing goes ahead when the fragment is not local or its playlist id is missing from the
        // library's playlistIds. Only a local playlist already in the library leads to the login
        // prompt with code 8.
        if (!fragment.isLocal || !fragment.libraryViewModel.playlistIds.contains(fragment.playlist.id)) {
            PlaylistItem playlist = fragment.playlist;
            name = playlist.name;
            link = TextColorHelper
              .concat("https://www.share.example/list/", playlist.id);
            // The subject is share_msg_0 + share_msg_1 + playlist name + share_msg_2, and the text
            // is a fixed base address with the playlist id appended.
            String PlaylistName = fragment.getResources().getString(R.string.share_msg_0) +
              fragment.getResources().getString(R.string.share_msg_1);
            String PlaylistSuffix = fragment.getResources().getString(R.string.share_msg_2);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, PlaylistName + name + PlaylistSuffix);
            shareIntent.putExtra(Intent.EXTRA_TEXT, link);
            startFragmentActivity(fragment, Intent.createChooser(shareIntent, null));
        } else {
            MixerBoxUtils.showLoginPrompt(8, fragment.getActivity());
        }
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored after the trace line is logged.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    public ShareClickListener(SongFragment fragment1) {
        this.fragment = fragment1;
    }
}
