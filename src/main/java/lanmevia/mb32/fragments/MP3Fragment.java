/*
 * Hosts the offline music pages in a tabbed pager. onCreateView inflates the layout, builds the
 * pager adapter with the layout's progress bar and links the tabs to the pager. It shows an
 * offline-music hint only while a stored preference flag is unset, then starts loading and opens
 * currentPage. Re-selecting a tab sends the folder view back to the external storage root.
 */
package lanmevia.mb32.fragments;

import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.info.PopupDialogManager;

import unnamed.ListItem;
import unnamed.OfflineMusicFragment;
import unnamed.PreferenceCache;

public final class MP3Fragment extends Fragment {
    /**
     * The ordinals double as pager indices through setCurrentItem, so reordering the constants
     * changes which page opens.
     */
    public enum Mp3Pages {
        MP3_PAGE_PLAYLISTS,
        MP3_PAGE_FOLDER_VIEW,
        MP3_PAGE_SONGS
    }

    private View rootView;

    /**
     * Read once in onCreateView; changing it later does not move the pager by itself.
     */
    public Mp3Pages currentPage = Mp3Pages.MP3_PAGE_PLAYLISTS;
    private TabLayout tabLayout;
    public ViewPager viewPager;
    public OfflineMusicFragment.OfflinePagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mp3, container, false);

        tabLayout = (TabLayout)rootView.findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Re-selecting the tab returns the folder view to the storage root
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect of any tab reaches this check. Work happens only when browsing is
                // below the root (depth above 0); at depth 0 nothing reloads.
                if (adapter.browseDepth > 0) {
                    adapter.rootFolderPath = Environment.getExternalStorageDirectory().toString();
                    adapter.browseDepth = 0;
                    ArrayList<ListItem> items = adapter.loadFolderItems();
                    // Clears and refills the existing list instead of replacing it, so code
                    // holding a reference to folderItems sees the new contents.
                    adapter.folderItems.clear();
                    adapter.folderItems.addAll(items);

                    // folderAdapter may not exist yet, so notification is skipped when it is null.
                    if (adapter.folderAdapter != null) {
                        adapter.folderAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
        adapter = new OfflineMusicFragment.OfflinePagerAdapter(getActivity(), (ProgressBar)rootView.findViewById(R.id.progress_bar), getClass().getName());
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        // 首次使用MP3页面时，显示离线音乐功能介绍对话框。
        boolean hasshownofflinemusichint = PreferenceCache.getBoolean(getActivity(),
                "hasshownofflinemusichint", false); // MP3Fragment中的标记。
        if (!hasshownofflinemusichint) {
            // The flag is stored before the dialog is queued, so the hint is not offered again on
            // later views.
            PreferenceCache.putBoolean(getActivity(), "hasshownofflinemusichint", true);
            PopupDialogManager.enqueue(getActivity(),
                    PopupDialogManager.DialogType.DIALOG_OFFLINE_HINT,
                    PopupDialogManager.FLAG_4);
            PopupDialogManager.consume(getActivity(), PopupDialogManager.FLAG_4, false);
        }

        adapter.startLoading();

        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentPage.ordinal(), false);

        return rootView;
    }
}
