/*
 * View binding for the fragment_music_tabs layout. inflate builds the view tree, and bind looks up
 * the tab strip, container and view pager and returns them with the root in one object. A binding
 * is only created if all three child views are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mb32r.musica.gratis.music.player.free.download.R;

/* привязка вкладок */
public final class TabsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The argument order is root, tab layout, container, pager, which differs from the field
     * declaration order.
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
        return root;
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and added to parent only on request, so parent
        // may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_music_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout fragment_music_tabs (the music tab's page). */
    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        // Ids are checked in the order tab_layout, container, view_pager. id holds the last one
        // tried, so the error names the first view that was missing.
        int id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.view_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // The root is cast to FrameLayout, so a layout whose root is another view type
                    // fails with ClassCastException.
                    return new TabsBinding((FrameLayout) rootView, tabLayout, container, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
