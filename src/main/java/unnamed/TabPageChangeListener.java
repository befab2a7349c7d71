/*
 * Keeps a RecommendFragment's currentPage in step with the ViewPager. A page's data is loaded, and
 * its progress bar shown, only while a one-shot owner flag is set: isActive for position 0 and
 * isLoading for position 2. Each flag is cleared before the load, so selecting the page again does
 * not reload it.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.draritra.R;

/**
 * Listens to tab/page changes and triggers appropriate actions (e.g., load page data).
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	public final RecommendFragment owner;

	public TabPageChangeListener(RecommendFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position)
	{
		// Only positions 0, 1 and 2 are handled; any other position changes nothing.
		if (position == 0)
		{
			owner.currentPage = 0;
			if (owner.isActive) {
				owner.isActive = false;
				owner.loadPageData(0);
				owner.musicPageView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
			}
		}
		else if (position == 1)
		{
			// Without music, position 1 loads page 2's data at once, whatever isLoading holds, and
			// clears isLoading so that a later selection of position 2 does not load again; this
			// listener never moves the ViewPager itself.
			if (!owner.hasMusic) {
				owner.currentPage = 2; // Skip to page 2 if 'hasMusic' is false
				owner.isLoading = false;
				owner.loadPageData(2);
				owner.genrePageView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
			} else {
				owner.currentPage = 1;
			}
		}
		else if (position == 2)
		{
			owner.currentPage = 2;
			if (owner.isLoading) {
				owner.isLoading = false;
				owner.loadPageData(2);
				owner.genrePageView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {}
}
