/*
 * Hosts a tabbed feed screen: it inflates a tab strip and a pager, fills the pager through an
 * inner adapter that creates feed fragments on demand and caches them in fragments by position,
 * and links the tabs to the pager. refreshFragments reloads the cached fragments and
 * applyTabColors redraws them. While started, the fragment listens on the default EventBus. While
 * visible and resumed, it keeps the main page's scroll handler locked.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FeedTabFragment extends Fragment {

	public TabbedPagerBinding binding;
	/**
	 * Child fragments by pager position, filled only by getItem, so the loops below reach only the
	 * children created so far.
	 */
	public SparseArray<Fragment> fragments = new SparseArray<>(1);

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_feed_tab, container, false);
		ConstraintLayout rootLayout = (ConstraintLayout) rootView;
		// missingId is set to each view's ID just before that view is looked up, so the exception
		// below names the one that came back null, e.g. view_pager when only the tab strip is
		// found.
		int missingId = R.id.tab_layout;
		TabLayout tabLayout = (TabLayout) ViewBindings.a(R.id.tab_layout, rootView);
		if (tabLayout != null) {
			missingId = R.id.view_pager;
			ViewPager viewPager = (ViewPager) ViewBindings.a(R.id.view_pager, rootView);
			if (viewPager != null) {
				binding = new TabbedPagerBinding(rootLayout, rootLayout, tabLayout, viewPager);
				// A fresh cache, so getItem builds new children for this view instead of returning
				// ones cached for an earlier view.
				fragments = new SparseArray<>(1);

				final FeedPagerAdapter adapter = new FeedPagerAdapter(this);

				binding.viewPager.setAdapter(adapter);
				binding.tabLayout.setupWithViewPager(binding.viewPager);

				applyTabColors();
				refreshFragments();

				return binding.rootLayout;
			}
		}
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * ASYNC delivers this off the main thread, so the work for event type 31 is posted to the UI
	 * thread with the event's trackId.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEvent(final BusEvent busEvent) {
		if (busEvent.type == 31) {
			final int trackId = busEvent.trackId;
			getActivity().runOnUiThread(new IndexedRunnable(trackId, 1, this));
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		MainPage page = (MainPage) getActivity();
		if (page != null) {
			// Hiding releases the scroll lock; showing takes it again, resets the layout and tells
			// the page that the feed tab is visible.
			if (hidden) {
				page.scrollHandler.locked = false;
			} else {
				page.scrollHandler.locked = true;
				page.scrollHandler.resetLayout();
				page.onFeedTabShown();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MainPage page = (MainPage) getActivity();
		if (page != null) {
			// Mirrors onHiddenChanged: pausing releases the lock, and resuming takes it and resets
			// the layout.
			page.scrollHandler.locked = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MainPage page = (MainPage) getActivity();
		if (page != null) {
			page.scrollHandler.locked = true;
			page.scrollHandler.resetLayout();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus bus = EventBus.getDefault();
		boolean registered;
		// EventBus throws if the same subscriber registers twice, so registration is checked
		// first.
		registered = bus.isRegistered(this);
		if (!registered) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	public final void refreshFragments() {
		for (int i = 0; i < fragments.size(); i++) {
			final Fragment f = fragments.valueAt(i);
			if (f instanceof BaseFeedFragment) {
				((BaseFeedFragment) f).loadFeed(true);
			}
		}
	}

	public final void applyTabColors() {
		for (int i = 0; i < fragments.size(); i++) {
			final Fragment f = fragments.valueAt(i);
			if (f instanceof BaseFeedFragment) {
				// The rows take the theme's colours when they are drawn again.
				if (((BaseFeedFragment) f).adapter != null) {
					((BaseFeedFragment) f).adapter.notifyDataSetChanged();
				}
			}
		}

		final Context activity = getActivity();
		int textUnselectedColor = ThemeManager.getTextColor(activity);
		int textSelectedColor = ThemeManager.getTitleColor(activity);
		int backgroundColor = ThemeManager.getBackgroundColor(activity);
		// The light theme replaces the theme background with plain white; with no activity, the
		// theme value is kept.
		if (activity != null) {
			if (!ThemeManager.isDarkTheme()) {
				//noinspection deprecation
				backgroundColor = activity.getResources().getColor(R.color.white);
			}
		}

		binding.tabLayout.setTabTextColors(textUnselectedColor, textSelectedColor);
		binding.tabLayout.setBackgroundColor(backgroundColor);
	}

	public final class FeedPagerAdapter extends FragmentPagerAdapter {

		@SuppressLint("WrongConstant")
		public FeedPagerAdapter(Fragment fragment) {
			super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@NonNull
		@Override
		public Fragment getItem(final int position) {
			final MainPage page = (MainPage) getActivity();
			// Each position creates its fragment once, gives it the page's scroll handler and
			// stores it under its position, so later calls return the same instance.
			if (position == 1) {
				BaseFeedFragment fragment = (BaseFeedFragment) fragments.get(1);
				if (fragment == null) {
					fragment = new SocialFeedFragment2();
					fragment.setFeedController(page.scrollHandler);
					fragments.put(1, fragment);
				}
				return fragment;
			} else {
				BaseFeedFragment fragment = (BaseFeedFragment) fragments.get(0);
				if (fragment == null) {
					fragment = new FollowingFeedFragment();
					if (page != null) {
						fragment.setFeedController(page.scrollHandler);
					}
					fragments.put(0, fragment);
				}
				return fragment;
			}
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			// The literal titles are used when there is no context; with a context, positions 0
			// and 1 use string resources in upper case, e.g. 0 gives the following string in
			// capitals.
			String title = position == 0 ? "FOLLOWING" : "POPULAR";
			final Context context = FeedTabFragment.this.getActivity();
			if (context != null) {
				if (position < 2) {
					final String result = context.getString(position == 0 ? R.string.following : R.string.popular_ranking);
					title = result.toUpperCase();
				}
			}
			return title;
		}

		@Override
		public int getCount() {
			// One page, so the pager shows a single tab at position 0.
			return 1;
		}
	}
}
