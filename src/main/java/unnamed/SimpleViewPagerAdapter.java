/*
 * Pages through a fixed list of prebuilt views. Each page's key object is its view, which is added
 * to the container when the page is instantiated and removed when it is destroyed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages that are plain views, with their titles (the gift page's categories). */
public class SimpleViewPagerAdapter extends PagerAdapter {
    /**
     * views and titles are indexed together. titles needs at least as many entries as views, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    final List<View> views;
    final List<String> titles;

    public SimpleViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a plain identity check matches a page to its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
