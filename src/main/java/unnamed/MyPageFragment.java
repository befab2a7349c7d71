/*
 * Shows the user's page: a profile header above a tabbed pager of sections, plus a menu for
 * editing library playlists. onCreateView inflates a root layout and separate header and content
 * views, puts the content in the landscape content container, then calls updateLayout.
 * updateLayout moves the header between the action-bar container (portrait) and the landscape
 * header container according to isPortrait. Bus events arriving between onStart and onStop rebuild
 * the section pages on the UI thread. Resume, pause and hide/show toggle the host MainPage's
 * scrollHandler lock, and lock or unlock menu choices go to the activity-shared view model.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

@Deprecated
public class MyPageFragment extends Fragment implements MenuListener {
    public static final int DEFAULT_FLAGS = 0;

    public enum MyPageSection {
        MY_PAGE_PLAYLISTS,
        MY_PAGE_LIKED_CONTENT,
        MY_PAGE_SOCIAL
    }

    /**
     * Each constant's ordinal is the id stored in a menu entry and handed back by the bottom
     * sheet, so this order fixes the ids: RENAME 0, REORDER_PLAYLIST 1, REORDER_SUBSCRIPTION 2,
     * UNSUBS 3, DELETE 4, LOCK 5, UNLOCK 6. The menu handler matches the literals 5 and 6, so
     * inserting or moving a constant shifts them.
     */
    public enum MenuId {
        MENU_ID_RENAME_PLAYLIST,
        MENU_ID_REORDER_PLAYLIST,
        MENU_ID_REORDER_SUBSCRIPTION,
        MENU_ID_UNSUBS_SUBSCRIPTION,
        MENU_ID_DELETE_PLAYLIST,
        MENU_ID_LOCK_PLAYLIST,
        MENU_ID_UNLOCK_PLAYLIST
    }

    /* basic view */
    public View contentView;
    public View headerView;
    public CoordinatorLayout coordinatorContainer;
    public ViewGroup actionbarHeaderContainer;
    public ViewGroup landscapeHeaderContainer;
    public LinearLayout landscapeContentContainer;
    public AppBarLayout appBarLayout;

    // other views
    public LinearLayout headerContent;
    public RelativeLayout headerRoot;

    public View placeholderGrid;

    /**
     * Starts true but is recomputed from the current configuration at the top of onCreateView and
     * on every configuration change, before updateLayout reads it.
     */
    public boolean isPortrait = true;

    public MyPageViewModel viewModel;
    /** The pages of the sections (playlists, liked songs); rebuilt when the library reloads (22), the playlists change (15: one deleted) or the likes change (24). */
    public MyPageSectionAdapter sectionAdapter;

    public MyPageFragment() {
        // default tab section
        MyPageSection section = MyPageSection.MY_PAGE_PLAYLISTS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to the activity, so every fragment of the same activity that asks
        // for MyPageViewModel this way gets one shared instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-places the existing header for the new orientation instead of rebuilding the view.
        // Before onCreateView has run, headerView is null and updateLayout does nothing.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        updateLayout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // determine default orientation
        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // initialize
        // The data-binding layout has no bound expressions: its root is inflated as it is.
        // Every view lookup below runs against this root, so it must be the inflated layout's root
        // view.
        View view = inflater.inflate(R.layout.fragment_my_page_collapse, container, false);

        // for status bar height
        coordinatorContainer = view.findViewById(R.id.cl_container);

        // header
        landscapeHeaderContainer = view.findViewById(R.id.fl_landscape_header_container);
        landscapeContentContainer = view.findViewById(R.id.fl_landscape_content_container);
        actionbarHeaderContainer = view.findViewById(R.id.fl_actionbar_header_container);

        appBarLayout = view.findViewById(R.id.mainpage_appbar);

        // Inflated with no parent, it stays hidden and is only added, after the header, to the
        // portrait action-bar container.
        placeholderGrid = inflater.inflate(R.layout.listitem_two_row_grid, null);
        placeholderGrid.setVisibility(View.GONE);

        // Both views use container only for their layout params and are not attached here. The
        // content is attached once below, and the header is attached each time updateLayout runs.
        headerView = inflater.inflate(R.layout.layout_mypage_header, container, false);
        contentView = inflater.inflate(R.layout.layout_mypage_content, container, false);

        headerRoot = headerView.findViewById(R.id.rl_header);
        headerContent = headerView.findViewById(R.id.ll_header_content);
        ImageView ivProfilePhoto = headerView.findViewById(R.id.iv_profile_photo);
        ImageView ivHeaderBg = headerView.findViewById(R.id.iv_header_bg);
        TextView tvFollowerCount = headerView.findViewById(R.id.tv_follower_count);
        TextView tvFollowingCount = headerView.findViewById(R.id.tv_following_count);
        TextView tvProfileName = headerView.findViewById(R.id.tv_profile_name);
        TextView tvProfileNonLoginHint = headerView.findViewById(R.id.tv_profile_non_login_hint);
        TextView tvEditInfo = headerView.findViewById(R.id.tv_edit_info);
        TextView tvMore = headerView.findViewById(R.id.tv_more);
        LinearLayout llFollower = headerView.findViewById(R.id.ll_follower);
        LinearLayout llFollowing = headerView.findViewById(R.id.ll_following);
        SwipeRefreshLayout swipeRefreshLayout = headerView.findViewById(R.id.swipe_refresh_layout);

        TabLayout tabLayout = contentView.findViewById(R.id.tabs);
        ViewPager viewPager = contentView.findViewById(R.id.viewpager);
        // The pages are managed by the child fragment manager, so they live inside this fragment.
        // The cast requires the host activity to be a MainPage, otherwise a ClassCastException is
        // thrown.
        sectionAdapter = new MyPageSectionAdapter(getChildFragmentManager(), (MainPage) requireActivity());
        viewPager.setAdapter(sectionAdapter);
        // setupWithViewPager fills the tabs from the adapter's pages and keeps tab selection and
        // page position in step.
        tabLayout.setupWithViewPager(viewPager);

        // set background
        contentView.setBackgroundColor(ThemeManager.getBackgroundColor(null));

        if (headerView != null && contentView != null) {
            // The header's wrap-content params set here are replaced when updateLayout runs below.
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(0, 0, 0, 0);
            headerView.setLayoutParams(contentParams);

            contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentParams.setMargins(0, 0, 0, 0);
            contentView.setLayoutParams(contentParams);

            // The content view is added only here and updateLayout never removes it, so the tabs
            // and pager stay in the landscape content container in both orientations; only the
            // header moves.
            landscapeContentContainer.addView(contentView);
        }
        // Runs last because it dereferences the app bar, coordinator, header containers and
        // headerRoot found above.
        updateLayout();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            // Hiding releases the scroll handler, and showing locks it again and refreshes its
            // layout, the same steps that onPause and onResume take.
            if (hidden) {
                mainPage.scrollHandler.locked = false;
            } else {
                mainPage.scrollHandler.locked = true;
                mainPage.scrollHandler.updateLayout();
            }
        }
        if (!hidden) {
            // Each time the page becomes visible, a PageImpression event naming MeTab is tracked.
            // Failures while building or sending it are ignored, so they cannot interrupt showing
            // the page.
            JSONObject j = new JSONObject();
            try {
                j.put("page", "MeTab");
                MixerBoxUtils.trackEvent(getActivity(), "PageImpression", j);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainPage mainPage = (MainPage) getActivity();
        if(mainPage != null) {
            // The lock is held only while this fragment is resumed; onPause clears it.
            mainPage.scrollHandler.locked = true;
            mainPage.scrollHandler.updateLayout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MainPage mainPage = (MainPage) getActivity();
        if(mainPage != null) {
            mainPage.scrollHandler.locked = false;
        }
    }

    /**
     * Event types 14, 15, 22 and 24 are handled here. Delivery may happen off the main thread, so the work is
     * posted to the UI thread.
     */
    @Subscribe
    public void onEvent(final BusEvent busEvent) {
        // Events are only delivered between the register in onStart and the unregister in onStop,
        // while the fragment is attached, so requireActivity returns the host here.
        if (busEvent.type == 14) {
            requireActivity().runOnUiThread(new NotifyRunnable(this, 7));
        } else if ((busEvent.type == 15 || busEvent.type == 22 || busEvent.type == 24) && sectionAdapter != null) {
            // The rebuild is skipped while sectionAdapter is still null, before onCreateView has
            // created it.
            requireActivity().runOnUiThread(sectionAdapter::build);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop. EventBus rejects registering a
        // subscriber that is already registered, so registering it anywhere else as well would
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no event reaches onEvent after the fragment stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Applies the current isPortrait to the header and app bar, and does nothing until
     * onCreateView has set headerView and contentView. In portrait the header gets the fixed
     * smaller-info height and sits in the app bar. In landscape the app bar height is 0 and the
     * header goes to the side container with wrap-content height.
     */
    public void updateLayout() {
        if (headerView != null && contentView != null) {
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(0, 0, 0, 0);

            if (isPortrait) {
                contentParams.height = (int) getResources().getDimension(R.dimen.my_page_fragment_header_smaller_info_height);
            }

            headerView.setLayoutParams(contentParams);

            CoordinatorLayout.LayoutParams alParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            // A height of 0 collapses the app bar in landscape, where the header lives in the
            // landscape container instead.
            alParams.height = isPortrait ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            appBarLayout.setLayoutParams(alParams);

            RelativeLayout.LayoutParams cclParams = (RelativeLayout.LayoutParams) coordinatorContainer.getLayoutParams();
            // Keeps the coordinator below the status bar in both orientations.
            cclParams.setMargins(0, MixerBoxUtils.getStatusBarHeight(null), 0, 0);
            coordinatorContainer.setLayoutParams(cclParams);

            // A view can have only one parent, and addView throws if it already has one, so both
            // containers are emptied before the header is re-added to one of them.
            actionbarHeaderContainer.removeAllViews();
            landscapeHeaderContainer.removeAllViews();

            if (isPortrait) {
                actionbarHeaderContainer.addView(headerView);
                actionbarHeaderContainer.addView(placeholderGrid);
                landscapeHeaderContainer.setVisibility(View.GONE);
                // In portrait, tapping the header re-expands a collapsed app bar with animation.
                // Landscape clears the listener because the app bar has zero height there.
                headerRoot.setOnClickListener(view -> appBarLayout.setExpanded(true, true));
            } else {
                landscapeHeaderContainer.addView(headerView);
                landscapeHeaderContainer.setVisibility(View.VISIBLE);
                headerRoot.setOnClickListener(null);
            }

            // Header content is laid out in a row in portrait and stacked in landscape.
            headerContent.setOrientation(isPortrait ?
                    LinearLayout.HORIZONTAL :
                    LinearLayout.VERTICAL
            );
        }
    }

    @Override
    public void onMenuClick(final ListItem listItem) {
        // Only LibraryItem rows get a menu; any other item is ignored.
        if (!(listItem instanceof LibraryItem)) {
            return;
        }

        final LibraryItem list = (LibraryItem) listItem;

        ArrayList<HashMap<String, Object>> menuList = new ArrayList<>();
        // Playlists the view model reports as not editable get no menu at all.
        if (!viewModel.canEdit(list.playlistId)) {
            return;
        }
        MixerBoxUtils.addMenuItem(menuList, getString(R.string.rename_playlist), R.drawable.ic_option_rename, MenuId.MENU_ID_RENAME_PLAYLIST.ordinal());
        MixerBoxUtils.addMenuItem(menuList, getString(R.string.sort_playlist), R.drawable.ic_option_reorder, MenuId.MENU_ID_REORDER_PLAYLIST.ordinal());
        MixerBoxUtils.addMenuItem(menuList, getString(R.string.dialog_title_remove_playlist), R.drawable.ic_option_delete, MenuId.MENU_ID_DELETE_PLAYLIST.ordinal());
        // When lock changes are allowed, exactly one of lock or unlock is offered, chosen by the
        // item's current locked flag. For example, an unlocked playlist gets the lock entry with
        // id 5.
        if (viewModel.allowModifyLock) {
            if (!list.locked) {
                MixerBoxUtils.addMenuItem(menuList, getString(R.string.dialog_title_lock_playlist), R.drawable.ic_option_lock, MenuId.MENU_ID_LOCK_PLAYLIST.ordinal());
            } else {
                MixerBoxUtils.addMenuItem(menuList, getString(R.string.dialog_title_unlock_playlist), R.drawable.ic_option_lock_open, MenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal());
            }
        }

        if (menuList.size() > 0) {
            // The sheet dismisses itself before it reports the chosen entry's menu id, its MenuId
            // ordinal (MenuItemClickListener), not its row position.
            DialogFactory.createBottomListDialog(getActivity(), menuList, (int menuId) -> {
                switch (menuId) {
                    case 5: {
                        // MENU_ID_LOCK_PLAYLIST: lock playlist
                        viewModel.updateLockState(true, list.playlistId, null);
                        break;
                    } case 6: {
                        // MENU_ID_UNLOCK_PLAYLIST: unlock playlist
                        viewModel.updateLockState(false, list.playlistId, null);
                    }
                }
            }, false).show();
        }
    }
}
