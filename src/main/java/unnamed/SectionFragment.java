package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * A tab page of the show page (home, about) that shows the rows its pager builds for it: items are
 * set before the page is shown, dataReady says they are complete.
 */
public class SectionFragment extends BaseListFragment {
    public ArrayList<ListItem> items = new ArrayList<>();
    /** Whether the list starts with an empty header the height of the action bar. */
    public boolean hasHeader = false;
    public boolean dataReady = false;
    public boolean refreshable = false;
    public ObservableListView listView;
    public PageScrollCallback scrollListener;
    /** What a tap on a row does (the my page's liked songs play); null: the rows handle their own taps. */
    public android.widget.AdapterView.OnItemClickListener onItemClick;

    public static SectionFragment newInstance(boolean refreshable) {
        SectionFragment fragment = new SectionFragment();
        fragment.refreshable = refreshable;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vector, container, false);
        rootView.findViewById(R.id.swipe_refresh_layout).setEnabled(refreshable);
        rootView.findViewById(R.id.simple_progress_bar).setVisibility(dataReady ? View.GONE : View.VISIBLE);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        listView = (ObservableListView) rootView.findViewById(R.id.list_view);
        if (hasHeader) {
            View headerView = MixerBoxUtils.createEmptyActionBarView(getActivity());
            if (headerView != null) {
                listView.addHeaderView(headerView);
            }
        }
        if (scrollListener != null) {
            listView.setOnScrollListener(scrollListener);
            listView.setOnTouchEndListener(scrollListener);
        }
        adapter = new ItemAdapter(getClass().getName());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClick);
        adapter.setItems(items);
        return rootView;
    }

    @Override
    public void setScrollListener(PageScrollCallback callback) {
        this.scrollListener = callback;
        if (listView != null) {
            listView.setOnScrollListener(callback);
            listView.setOnTouchEndListener(callback);
        }
    }

    @Override
    public void scrollBy(int distance) {
        if (listView != null && listView.getChildCount() != 0) {
            listView.setSelectionFromTop(listView.getFirstVisiblePosition(), listView.getChildAt(0).getTop() + distance);
        }
    }

    @Override
    public void refreshList() {
        refreshList(listView);
    }
}
