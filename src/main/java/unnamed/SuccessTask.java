/*
 * Runs one of three UI updates chosen by kind, reading four untyped arguments as the types that
 * kind expects. Kind 0 finishes a save-artist action, kind 1 applies a fetched podcast show page
 * to its fragment, and every other kind reads a type and an amount from an author JSON and posts
 * them with an entity title and image URL through NetworkUtils.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What each argument means depends on kind; a kind paired with the wrong argument order fails with
 * ClassCastException inside run.
 */
public final class SuccessTask implements Runnable {
	public final int kind;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;

	public SuccessTask(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				SaveArtistTask task = (SaveArtistTask) arg1;
				ProgressBar progressBar = (ProgressBar) arg2;
				View view = (View) arg3;
				MainPage mainPage = (MainPage) arg4;
				progressBar.setVisibility(View.GONE);
				// Follow state is drawn as text or as an icon depending on the view's class; any
				// other view gets no update, but the rating prompt still runs.
				if ((view instanceof TextView)) {
					task.artistItem.updateFollowText((TextView) view, task.artistItem.getSaveState(mainPage));
				} else if ((view instanceof ImageView)) {
					ArtistItem.updateFollowIcon(task.artistItem, (ImageView) view, task.artistItem.getSaveState(mainPage));
				}
				MixerBoxUtils.showRatingPrompt(task.artistItem.context, AppUtils.SaveAction.SAVE_ARTIST);
				break;
			}

			case 1: {
				RssShowPageCallback listTask = (RssShowPageCallback) arg1;
				Response response = (Response) arg2;
				String showPage = (String) arg3;
				Context context = (Context) arg4;
				PodcastShowFragment fragment = listTask.fragment;

				// Nothing is touched once the fragment is detached; a null response means the
				// request failed, so a retry toast replaces parsing, and the spinner is hidden
				// either way.
				if (fragment.isAdded()) {
					if (response != null) {
						fragment.parseShowPage(showPage);
					}

					if (response == null) {
						MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again), Toast.LENGTH_LONG);
					}

					fragment.progressBar.setVisibility(View.GONE);
				}
				break;
			}

			default: {
				Context context = (Context) arg1;
				JSONObject author = (JSONObject) arg2;
				JSONObject entity = (JSONObject) arg3;
				String imageUrl = (String) arg4;

				try {
					// getString and getInt throw JSONException when a key is missing or has the
					// wrong type, and in that case nothing is posted.
					String type = author.getString("type");
					int amount = author.getInt("amount");
					NetworkUtils.post(context, type, entity.getString("title"), imageUrl, amount);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
