package lanmevia.mb32.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.info.PopupDialogManager;

import unnamed.FileItem;
import unnamed.FolderAdapter;
import unnamed.PrefsHelper;

public final class MP3Fragment extends Fragment {
    public enum Mp3Pages {
        MP3_PAGE_PLAYLISTS,
        MP3_PAGE_FOLDER_VIEW,
        MP3_PAGE_SONGS
    }

    private View rootView;

    public Mp3Pages currentPage = Mp3Pages.MP3_PAGE_PLAYLISTS;
    private TabLayout tabLayout;
    public ViewPager viewPager;
    public FolderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mp3, container, false);

        tabLayout = (TabLayout)rootView.findViewById(R.id.tabs);
        tabLayout.a(new TabLayout.b() {
            @Override
            public void a(TabLayout.e tab) {

            }

            // Re-selecting the tab returns the folder view to the storage root
            @Override
            public void a() {
                // Only resets when the folder view is below the root; at depth 0 a reselect does
                // nothing.
                if (adapter.depth > 0) {
                    adapter.currentPath = Environment.getExternalStorageDirectory().toString();
                    adapter.depth = 0;
                    // Rescans before clearing, so items stays populated until the new list is
                    // ready to copy in.
                    ArrayList<FileItem> items = adapter.scanFiles();
                    adapter.items.clear();
                    adapter.items.addAll(items);

                    // The list data is updated even when no baseAdapter is attached; only the
                    // notify is skipped.
                    if (adapter.baseAdapter != null) {
                        adapter.baseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
        // Created after the tab listener is registered, which is fine because the listener reads
        // adapter only when a tab is reselected.
        adapter = new FolderAdapter(getActivity(), (ProgressBar)rootView.findViewById(R.id.progress_bar));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // 首次使用MP3页面时，显示离线音乐功能介绍对话框。
        boolean hasshownofflinemusichint = PrefsHelper.getBoolean(getActivity(),
                "hasshownofflinemusichint", false); // MP3Fragment中的标记。
        if (!hasshownofflinemusichint) {
            // The flag is saved before the dialog is queued, so the hint is shown at most once
            // even if showing it fails.
            PrefsHelper.putBoolean(getActivity(), "hasshownofflinemusichint", true);
            PopupDialogManager.enqueue(getActivity(),
                    PopupDialogManager.DialogType.DIALOG_OFFLINE_HINT,
                    PopupDialogManager.FLAG_4);
            PopupDialogManager.consume(getActivity(), PopupDialogManager.FLAG_4, false);
        }

        adapter.refresh();

        // The tab index comes from the Mp3Pages ordinal, so the enum order must match the
        // adapter's page order. Passing false switches without animation.
        viewPager.setCurrentItem(currentPage.ordinal(), false);

        return rootView;
    }
}
