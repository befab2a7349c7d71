package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;

/**
 * The music tab's page (MainPage.musicTabsFragment): a tab strip over a pager of the music
 * sub-pages, in the order the deep links name them: for you (0), discover (1), genre (2) and
 * radio (3). A section asked for through MainPage.openForYou / openDiscover / openGenre is shown
 * when the page is (re)shown. Written for the build from its callers (DeepLinkHandler,
 * MainPageTask4).
 */
public final class MusicTabFragment extends Fragment {

    /** Pager positions of the sub-pages. */
    public static final int PAGE_FOR_YOU = 0;
    public static final int PAGE_DISCOVER = 1;
    public static final int PAGE_GENRE = 2;
    public static final int PAGE_RADIO = 3;

    /** The views of the page (layout fragment_music_tabs); null while the page has no view. */
    public TabsBinding binding;
    /** The for-you page (server page "Home"). */
    public final PageFragment forYouFragment = newPage("Home");
    /** The radio page (server page "radio"; PageFragment ends its list with "more radios"). */
    public final PageFragment radioFragment = newPage("radio");

    /** A server-defined list page (PageFragment) for the page of that name. */
    public static PageFragment newPage(String pageName) {
        PageFragment page = new PageFragment();
        page.pageName = pageName;
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TabsBinding.inflate(inflater, container, false);
        // A server page that the pager shows for the first time loads its items from the server; it
        // takes the main page's scroll callback, as the pages MainPage.openPage shows do (its
        // load-more listener then loads the next pages).
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull androidx.fragment.app.FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle state) {
                if (f instanceof PageFragment) {
                    ((PageFragment) f).setScrollListener(((MainPage) requireActivity()).scrollHandler);
                }
                if (f instanceof PageFragment && ((PageFragment) f).items.isEmpty()) {
                    ((PageFragment) f).fetchPage(((PageFragment) f).pageName);
                }
            }
        }, false);
        binding.viewPager.setAdapter(new MusicPagerAdapter());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        applyTheme();
        showAskedSection();
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        showAskedSection();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showAskedSection();
        }
    }

    /** Shows the section that MainPage.musicSection asks for (once; the request is then cleared). */
    public void showAskedSection() {
        MainPage page = (MainPage) getActivity();
        if (page == null || binding == null) {
            return;
        }
        AppUtils.TabType section = page.musicSection;
        if (section == AppUtils.TabType.TAB_FOR_YOU || section == AppUtils.TabType.TAB_RECOMMEND) {
            binding.viewPager.setCurrentItem(PAGE_FOR_YOU, false);
        } else if (section == AppUtils.TabType.TAB_DISCOVER) {
            binding.viewPager.setCurrentItem(PAGE_DISCOVER, false);
        } else if (section == AppUtils.TabType.TAB_GENRE) {
            binding.viewPager.setCurrentItem(PAGE_GENRE, false);
        }
        page.musicSection = AppUtils.TabType.TAB_HOME;
    }

    /** The page and its tab strip take the colours of the theme now in force. */
    public void applyTheme() {
        if (binding == null) {
            return;
        }
        binding.root.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        binding.tabLayout.setBackgroundColor(ThemeManager.getActionBarColor(getActivity()));
        binding.tabLayout.setTabTextColors(ThemeManager.getSubtitleColor(getActivity()), ThemeManager.getTitleColor(getActivity()));
        binding.tabLayout.setSelectedTabIndicatorColor(ThemeManager.getTitleColor(getActivity()));
    }

    /** The music sub-pages by position; discover and genre are the page's own (MainPage) fragments. */
    public final class MusicPagerAdapter extends FragmentPagerAdapter {

        public MusicPagerAdapter() {
            super(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            MainPage page = (MainPage) requireActivity();
            switch (position) {
                case PAGE_DISCOVER:
                    return page.discoverFragment;
                case PAGE_GENRE:
                    return page.genresFragment;
                case PAGE_RADIO:
                    return radioFragment;
                default:
                    return forYouFragment;
            }
        }

        @Override
        public int getCount() {
            return PAGE_RADIO + 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case PAGE_DISCOVER:
                    return getString(R.string.tab_discover);
                case PAGE_GENRE:
                    return getString(R.string.tab_genre);
                case PAGE_RADIO:
                    return getString(R.string.tab_radio);
                default:
                    return getString(R.string.tab_for_you);
            }
        }
    }
}
