/*
 * Shows the user's favorite artists in an ObservableListView. onCreateView inflates the layout and
 * adds optional header and footer views from MixerBoxUtils. It then fills an ItemAdapter with a
 * title row followed by one ArtistItem for each entry of the favorite-artists JSON array. The
 * array is copied from the hosting MainPage the first time it is available and is kept after that.
 * A PageScrollCallback can be supplied before or after the list view exists, and it is attached as
 * soon as both are present.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EndlessListFragment extends BaseListFragment implements PageScrollCallback.Listener {

    public static final int DEFAULT_POSITION = 0;
    public ObservableListView listView;
    public MyPageViewModel viewModel;
    public MainPage mainPage;
    public View rootView;
    public ItemAdapter adapter;
    public JSONArray favoriteArtists;
    /**
     * Stays null until setScrollListener runs; it is kept here so that onCreateView can attach it
     * when the list is created later.
     */
    public PageScrollCallback scrollListener = null;
    /**
     * Rows given to the adapter; they are rebuilt from scratch each time the view is created.
     */
    public ArrayList<ListItem> items;

    @Override
    public final void setScrollListener(PageScrollCallback scrollCallback) {
        this.scrollListener = scrollCallback;
        // Before onCreateView the list is null, so the callback is only stored here and attached
        // there.
        if (this.listView != null) {
            this.listView.setOnScrollListener(this.scrollListener);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }
    }

    @Override
    public final void scrollBy(int offset) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.items = new ArrayList();
        // The view model is scoped to the activity, so this fragment shares the instance with the
        // activity's other fragments.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MyPageViewModel.class);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_endless_list_view, container, false);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(this.getActivity()));
        // The adapter is named after the view model's current fragment name, or after this
        // object's class name when that name is empty.
        this.adapter = new ItemAdapter(this.viewModel.getCurrentFragmentName().isEmpty() ? this.getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.listView = (ObservableListView)this.rootView.findViewById(R.id.list_view);
        // The header and the footer are each skipped when MixerBoxUtils returns null.
        View emptyActionBarView = MixerBoxUtils.createEmptyActionBarView(this.getActivity());
        if (emptyActionBarView != null) {
            this.listView.addHeaderView(emptyActionBarView);
        }

        View emptyTabView = MixerBoxUtils.createEmptyTabView(this.getActivity());
        if (emptyTabView != null) {
            this.listView.addFooterView(emptyTabView);
        }

        this.listView.setAdapter(this.adapter);
        PageScrollCallback scrollCallback = this.scrollListener;
        if (scrollCallback != null) {
            this.listView.setOnScrollListener(scrollCallback);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }

        this.listView.setOnItemClickListener(new ItemClickHandler(this, 3));
        // The list is filled only while the fragment is attached, and the host must be a MainPage
        // or the cast throws. A null activity leaves the list empty.
        if (this.isAdded()) {
            this.mainPage = (MainPage)this.getActivity();
            if (this.mainPage != null) {
                // The array is taken over only while this fragment has none. If MainPage later
                // replaces its array, the old one is still shown here.
                if (this.favoriteArtists == null && this.mainPage.favoriteArtists != null) {
                    this.favoriteArtists = this.mainPage.favoriteArtists;
                }

                // Clearing first keeps rows from doubling when the view is created again for the
                // same fragment.
                this.items.clear();
                JSONObject params = new JSONObject();

                // If building the JSON fails, the error is printed and the title row is still
                // added with whatever fields were set.
                try {
                    params.put("type", "divider");
                    params.put("title", this.getString(R.string.my_favorite_artists));
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                DividerItem divider = new DividerItem(params, this.mainPage);
                // The title row is added with its divider flag turned off.
                divider.showDivider = false;
                this.items.add(divider);
                ArrayList<ArtistItem> artists = new ArrayList();
                MainPage mainPage = this.mainPage;
                JSONArray favoriteArtists = this.favoriteArtists;
                artists.clear();
                // A null array leaves only the title row. Entries that are not JSON objects are
                // skipped; for example, an array of three with one bad entry gives the title plus
                // two artists.
                if (favoriteArtists != null) {
                    for(int index = 0; index < favoriteArtists.length(); ++index) {
                        try {
                            artists.add(new ArtistItem(favoriteArtists.getJSONObject(index), mainPage));
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                this.items.addAll(artists);
                if (this.adapter != null) {
                    this.adapter.setItems(this.items);
                }
            }
        }

        return this.rootView;
    }

    @Override
    public final void refreshList() {
        // The current list is passed to setupListView; before onCreateView it is still null.
        this.setupListView(this.listView);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onPageShown() {
    }

    @Override
    public final void onPageHidden() {
    }
}
