/*
 * Click handler for a song screen's comment button. If the fragment's playlist allows comments, it
 * asks the hosting MainPage to open them and logs a "ClickCommentButton" event with the playlist
 * id. Otherwise it shows a toast with the comments-closed hint string.
 */
package unnamed;

import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentButtonClickListener implements View.OnClickListener {
	public final SongFragment fragment;
	
	public CommentButtonClickListener(SongFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		final SongFragment fragment = this.fragment;
		
		if (fragment.playlist.commentsEnabled) {
			((MainPage) fragment.getActivity()).openComments(fragment.playlist);
			
			final JSONObject object = new JSONObject();
			
			// If put fails, the exception is printed and the event is still tracked, with an
			// object that has no playlistId.
			try {
				object.put("playlistId", fragment.playlist.id);
			} catch (JSONException exception) {
				exception.printStackTrace();
			}
			
			MixerBoxUtils.trackEvent(fragment.getActivity(), "ClickCommentButton", object);
		} else {
			MixerBoxUtils.showToastMessage(
					fragment.getActivity(),
					fragment.getActivity().getResources().getString(R.string.comment_section_close_hint), 0
			);
		}
	}
}
