/*
 * Holds direct references to one layout's views: a root ConstraintLayout plus a content layout, a
 * tab strip and a ViewPager. The caller supplies all four already inflated, and getRoot returns
 * the root so it can be added to a window or fragment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor takes the root first and stores each view as given, without lookup or
     * checks.
     */
    public TabbedPagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
