/*
 * Serves pages straight from the list it was given. The page count and positions follow that list,
 * so changing it needs notifyDataSetChanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pictures of a gift, one fragment a page. */
public class GalleryPagerAdapter extends FragmentPagerAdapter {
    final List<Fragment> fragments;

    public GalleryPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // Only the visible page is resumed. Neighbouring pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
