/*
 * Fragment that shows a swipe-to-refresh list of theme items built from two JSON strings read
 * through NetworkUtils. onCreate gets a view model shared with the activity. onCreateView inflates
 * the layout, adds empty header and footer views, attaches any scroll callback already received
 * plus the refresh listener, and then fills the list. loadItems puts the default theme first, then
 * the bought themes marked isBought true, then the config's themes marked false, and binds them
 * through a new ItemAdapter. onResult and onStatus let the host pass in a scroll callback and
 * shift the list by a pixel offset.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshHost extends Fragment implements Listener3 {

    public ObservableListView listView;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<ListItem> items;
    public MyPageViewModel viewModel;
    public View rootView;

    /**
     * May arrive before or after the list view exists, so it is kept here for onCreateView to
     * attach later.
     */
    public PageScrollCallback touchListener = null;
    /** The main-thread handler that refresh steps are posted to. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public final void onResult(PageScrollCallback touchListener) {
        // Stored first so that a callback received before the view exists is applied in
        // onCreateView; if the list already exists it is attached now.
        this.touchListener = touchListener;
        if (this.listView != null) {
            this.listView.setOnScrollListener(touchListener);
            this.listView.setOnTouchEndListener(this.touchListener);
        }
    }

    @Override
    public final void onStatus(int i) {
        ObservableListView list = this.listView;
        // With no visible rows there is no top edge to measure, so the call is ignored.
        if (list == null || list.getChildCount() == 0) {
            return;
        }
        // Keeps the same first visible row but moves its top by i pixels; for example, a row at
        // top -30 with i = 10 ends up at -20.
        int p = this.listView.getFirstVisiblePosition();
        int top = this.listView.getChildAt(0).getTop();
        this.listView.setSelectionFromTop(p, top + i);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting with an empty list keeps items non-null before loadItems runs.
        this.items = new ArrayList<>();
        // Scoped to the activity, so every fragment in that activity shares this view model and
        // its current fragment name.
        this.viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_vector, container, false);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        this.listView =  this.rootView.findViewById(R.id.list_view);
        View actionBar = MixerBoxUtils.createEmptyActionBarView(getActivity());
        // The header and footer spacers are added only when the helpers return a view.
        if (actionBar != null) this.listView.addHeaderView(actionBar);
        View tabBar = MixerBoxUtils.createEmptyTabView(getActivity());
        if (tabBar != null) listView.addFooterView(tabBar);

        if (this.touchListener != null) {
            this.listView.setOnScrollListener(this.touchListener);
            this.listView.setOnTouchEndListener(this.touchListener);
        }

        this.swipeRefresh =  this.rootView.findViewById(R.id.swipe_refresh_layout);

        this.swipeRefresh.setColorSchemeResources(R.color.blue);

        this.swipeRefresh.setOnRefreshListener(new androidx.core.view.inputmethod.a(this, 8));

        // Because the list is filled here, a new adapter is set each time the view is created.
        loadItems();
        return this.rootView;
    }

    public final void loadItems() {
        // Returns early when the fragment is not attached, because the steps below need
        // getActivity and getResources.
        if (!isAdded()) return;

        // A fresh list replaces the old one, so repeated loads do not duplicate rows.
        this.items = new ArrayList<>();

        String expenditureData = NetworkUtils.getConfigJson(getActivity());
        String themesData = NetworkUtils.getPurchasedItems(getActivity());

        try {
            // If either string is not valid JSON, nothing is added, not even the default theme,
            // and a try-again toast appears. A failure later on keeps the rows added before it.
            JSONObject expenditureJson = new JSONObject(expenditureData);
            JSONObject themesJson = new JSONObject(themesData);

            // First, add the default theme
            this.items.add(new ThemeListItem(ThemeManager.getDefaultThemeJson(getActivity()), getActivity()));

            // Add bought themes from themesJson
            if (themesJson.has("appTheme")) {
                JSONObject boughtThemes = (JSONObject)themesJson.getJSONObject("appTheme");
                Iterator<String> keys = boughtThemes.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject themeData = boughtThemes.getJSONObject(key);
                    // Each theme object is changed in place to add its type, an id taken from its
                    // key and isBought, and then it is wrapped in a row.
                    themeData.put("type", "theme");
                    themeData.put("id", key);
                    themeData.put("isBought", true);
                    this.items.add(new ThemeListItem(themeData, getActivity()));
                }
            }

            // Add themes not yet bought from expenditureJson
            if (expenditureJson.has("appTheme")) {
                JSONObject expenditureThemes = expenditureJson.getJSONObject("appTheme");
                Iterator<String> keys = expenditureThemes.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject themeData = expenditureThemes.getJSONObject(key);
                    themeData.put("type", "theme");
                    themeData.put("id", key);
                    // No check is made against the bought list here, so a key found in both
                    // objects produces two rows.
                    themeData.put("isBought", false);
                    this.items.add(new ThemeListItem(themeData, getActivity()));
                }
            }
        } catch (JSONException e) {
            MixerBoxUtils.showToastMessage(getActivity(), getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
        }

        // If the view model's current fragment name is empty, this class's full name is used for
        // the adapter instead.
        String fragmentName = viewModel.getCurrentFragmentName().isEmpty() ?
                this.getClass().getName() : viewModel.getCurrentFragmentName();
        ItemAdapter adapter = new ItemAdapter(fragmentName);
        this.listView.setAdapter(adapter);
        // Both the normal path and the exception path reach this point, so every call that passes
        // the isAdded check sets a new adapter.
        adapter.setItems(items);
    }
}
