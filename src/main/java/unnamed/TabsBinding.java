package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/* привязка вкладок */
public final class TabsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Holds the views taken from the layout, and the caller must pass each one in.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order is root, tabLayout, container, viewPager, which differs from the order
     * of the fields, so callers must keep to it.
     */
    public TabsBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout, @NonNull FrameLayout container,
            @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root frame, never the container.
        return root;
    }

}
