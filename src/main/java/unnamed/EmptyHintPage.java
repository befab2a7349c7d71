/*
 * List row shown when nothing is saved, saying which kind of item is missing and offering a way to
 * go find some. getView reuses or inflates the hint layout, themes its text and fills it from
 * hintType. It then wires the search button either to the podcast pager or to an EventBus event,
 * depending on the device language.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class EmptyHintPage implements ListItem {
	/**
	 * 0 picks no_liked_episode, 1 no_liked_shows and 2 no_liked_episode_and_show. It starts at 0.
	 */
	public int hintType = 0;
	public final Context context;

	public EmptyHintPage(MainPage mainPage) {
		this.context = mainPage;
	}

	@Override
	public final View getView(LayoutInflater layoutInflater, View containerView, int i) {
		if (containerView == null) {
			containerView =
					layoutInflater.inflate(
							R.layout.listitem_save_podcast_hint,
							null);
		}
		TextView textView =
				(TextView)
						containerView.findViewById(R.id.no_saved_podcast_hint);

		Context context = this.context;

		textView.setTextColor(ThemeManager.getTitleColor(context));
		// Any other hintType leaves whatever text the inflated or recycled view already holds.
		int i2 = this.hintType;
		if (i2 == 2) {
			((TextView)
					containerView.findViewById(R.id.no_saved_podcast_hint))
					.setText(
							context.getResources()
									.getString(R.string.no_liked_episode_and_show));
		} else if (i2 == 0) {
			((TextView)
					containerView.findViewById(R.id.no_saved_podcast_hint))
					.setText(context.getResources().getString(R.string.no_liked_episode));
		} else if (i2 == 1) {
			((TextView)
					containerView.findViewById(R.id.no_saved_podcast_hint))
					.setText(context.getResources().getString(R.string.no_liked_shows));
		}
		containerView
				.findViewById(R.id.start_search_podcast_hint)
				.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public final void onClick(View view) {
								// A language of "zh" takes the pager branch, while "en" dispatches
								// the event instead.
								String language = Locale.getDefault().getLanguage();
								Context context = EmptyHintPage.this.context;
								// The tap does nothing unless the page was built with a MainPage,
								// so the casts below cannot fail.
								if (!(context instanceof MainPage)) {
									return;
								}
								MainPage mainPage = (MainPage) context;
								if (language.contains("zh")) {
									Fragment fragment = mainPage.podcastFragment;
									// The pager is moved only when the fragment is attached and
									// its ViewPager exists. Otherwise the tap has no effect.
									if (fragment != null && fragment.isAdded()) {
										PodcastFragment podcastFragment = mainPage.podcastFragment;
										PodcastFragment.PodcastPage page =
												PodcastFragment.PodcastPage.PODCAST_PAGE_POPULAR;
										ViewPager viewPager = podcastFragment.viewPager;
										if (viewPager != null) {
											viewPager.setCurrentItem(page.ordinal());
										}
									}
								} else {
									StringBuilderFactory.dispatchEvent(
											17,
											org.greenrobot.eventbus.EventBus.getDefault());
								}
							}
						});
		return containerView;
	}

	@Override
	public final int getViewType() {
		// The adapter groups this row under the LINE_ITEM view type.
		return ItemAdapter.ItemType.LINE_ITEM.ordinal();
	}

	@Override
	public final JSONObject getJson() {
		// The row carries no data, so it serializes to an empty object.
		return new JSONObject();
	}
}
