/*
 * Runs a search screen with two layouts over one RecyclerView and adapter: an onboarding grid of
 * three columns with the header hidden, and a results grid of two columns with the header shown
 * and old songs cleared. isOnboardingMode records which layout is active. onCreate inflates the
 * layout, loads the font, starts in the onboarding grid with a progress bar and asks the server
 * for the onboarding playlists vector. It then calls setupDropDown, which needs the font, the edit
 * text and the suggestion URL already set. The suggestion drop-down is shown by dismiss and hidden
 * by refresh, its animations set its visibility, and back presses return from results to the
 * onboarding grid.
 */
package lanmevia.mb32.onboarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.search.SearchDropDownView;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.StringOutlines;

import unnamed.AdConfig;
import unnamed.ClickDispatcher2;
import unnamed.KeyboardController;
import unnamed.ListItem2;
import unnamed.MixerBoxApi;
import unnamed.PopularSearchCallback;
import unnamed.PreferenceCache;
import unnamed.SearchAdapter;
import unnamed.SearchFocusListener;
import unnamed.SearchOnboardingAdapter;
import unnamed.SearchVectorCallback;

public class SearchOnboardingActivity extends AppCompatActivity implements KeyboardController {

    public static final int INITIAL_STATE = 0;
    public final boolean isInitialLaunch = true;
    /**
     * True while the three-column onboarding grid is shown; onBackPressed reads it to decide
     * whether to reset to that grid.
     */
    public boolean isOnboardingMode = true;
    public Bundle mIntent;
    public ArrayList<SongItem> songItems;
    public ArrayList<PlaylistItem> playlistItems;
    public SearchOnboardingAdapter resultAdapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Typeface typeface;
    public RelativeLayout pureText;
    public LinearLayout searchLayout;
    public SearchEditText searchEditText;
    public String suggestApiUrl;
    public ArrayList<ListItem2> suggestions;
    public SearchAdapter suggestAdapter;
    public SearchDropDownView dropDownView;
    /**
     * Both animations are created in setupDropDown, so refresh and dismiss must not run before it.
     */
    public Animation showAnim;
    public Animation hideAnim;

    @Override
    public void hideKeyboard() {
        // getCurrentFocus returns null when no view in the window has focus, and then nothing
        // happens.
        hideKeyboard(getCurrentFocus());
    }

    public void hideKeyboard(View view) {
        // The keyboard is closed through the view's window token; a null view is skipped, and any
        // failure is printed and ignored rather than thrown.
        if (view != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refresh() {
        // Starts the hide animation only while the drop-down is visible; hideAnim's end listener
        // sets it to GONE, so during the animation the view still counts as visible and a second
        // call restarts the animation.
        if (dropDownView.getVisibility() == View.VISIBLE) {
            dropDownView.startAnimation(hideAnim);
        }
    }

    @Override
    public void dismiss() {
        // Acts only on a GONE drop-down, and an INVISIBLE one is left alone; the view is made
        // visible before the show animation starts so the animation has something to draw.
        if (dropDownView.getVisibility() == View.GONE) {
            dropDownView.setVisibility(View.VISIBLE);
            dropDownView.startAnimation(showAnim);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent().getExtras();
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.layout_search_onboarding);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        PopInfoView popup = findViewById(R.id.pop_info_view);
        recyclerView = findViewById(R.id.recycleview);
        TextView text = findViewById(R.id.search_puretext);
        text.setTypeface(typeface);
        pureText = findViewById(R.id.search_puretext_ll);

        progressBar = findViewById(app.draritra.R.id.progress_bar);

        resultAdapter = new SearchOnboardingAdapter(this);
        recyclerView.setAdapter(resultAdapter);

        MixerBoxUtils.trackEvent(this, "SearchOnBoarding", null);

        searchLayout = findViewById(R.id.search_ll);
        searchEditText = findViewById(R.id.search_edittext);
        searchEditText.setTypeface(typeface);

        suggestApiUrl = AdConfig.getInstance().getSearchAutoCompleteApi();
        // An empty configured endpoint falls back to a built-in address; String.format fills only
        // the %s with the country code, and the $searchTerm text stays in the string as written.
        if (suggestApiUrl.equals("")) {
            suggestApiUrl = String.format("http://search-suggester.example/2013-01-01/suggest?suggester=%s&q=$searchTerm", MixerBoxUtils.getCountryCode(this));
        }

        String localGroupId = PreferenceCache.getString(this, "localgroupid", "");
        int randomGroup = localGroupId.isEmpty() ? 0 : (localGroupId.charAt(localGroupId.length() - 1) - 'A') % 3;

        if (isInitialLaunch) {
            // Invoke Song Grid
            showSearchGrid();

            // Show loading
            showProgressBar();

            // Close button listener
            findViewById(R.id.close_search).setOnClickListener(new ClickDispatcher2(this, 23));

            // Search click listener
            searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));

            // setupDropDown runs after the edit text has its font and focus listener, since it
            // links that edit text to the suggestion adapter.
            setupDropDown();

            // Call server
            String url = MixerBoxApi.getApiUrl("getVector");
            // Adds the request type and the id of the onboarding playlists vector to the getVector
            // URL; the response goes to SearchVectorCallback.
            url += "&type=vector&vectorId=vector_onboarding_playlists_us";
            MixerBoxApi.getIgnoringResult(url, new SearchVectorCallback(this, this));
        } else {
            showResultsGrid();
            findViewById(R.id.close_search).setVisibility(View.GONE);
            searchEditText.setFocusListener();

            setupDropDown();
        }
    }

    /**
     * Loads the drop-down's animations, gives it a suggestion adapter drawn with the screen font,
     * copies a non-empty suggestion URL into the adapter's filter, and links the adapter, its
     * filter and the edit text to each other.
     */
    public void setupDropDown() {
        dropDownView = findViewById(R.id.search_dropdown);

        showAnim = AnimationUtils.loadAnimation(this, R.anim.anim_search_dropdown_show);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Also makes the view visible here, so starting showAnim on a hidden drop-down
                // still shows it.
                dropDownView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.anim_search_dropdown_hide);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is set GONE only after the hide animation ends, so it stays visible
                // while the animation plays.
                dropDownView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        // Set adapters
        suggestAdapter = new SearchAdapter(this, typeface);
        dropDownView.setAdapter(suggestAdapter);
        // An empty or null URL leaves the filter's searchUrl unchanged.
        if (suggestAdapter != null && suggestApiUrl != null && suggestApiUrl.length() > 0) {
            suggestAdapter.filter.searchUrl = suggestApiUrl;
        }

        if (dropDownView != null && searchEditText != null) {
            dropDownView.setOnItemClickListener(new SearchDropDownView.SuggestionClickListener(dropDownView.context, searchEditText));
        }

        // Link the adapter and the edit text both ways
        if (suggestAdapter != null && searchEditText != null) {
            suggestAdapter.searchEditText = searchEditText;
            suggestAdapter.filter.editText = searchEditText;
            searchEditText.suggestionAdapter = suggestAdapter;
        }

        if (!isInitialLaunch) {
            String url = StringOutlines.buildUrlWithParam("getPopularSearchedTerms", null, new StringBuilder(), "&limit=20", "");
            MixerBoxApi.getIgnoringResult(url, new PopularSearchCallback(this, this));
        }
    }

    public void showSearchGrid() {
        isOnboardingMode = true;

        // Switch adapter mode
        resultAdapter.contentMode = 1;

        // Hide header
        pureText.setVisibility(View.GONE);

        // Set layout
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Installing a new layout manager re-lays out the list with three columns.
        recyclerView.setLayoutManager(manager);
    }

    public void showResultsGrid() {
        isOnboardingMode = false;

        // Switch adapter mode and clear old results
        resultAdapter.contentMode = 0;
        // The song list is replaced and the adapter notified only when it holds songs, so
        // switching from an empty list skips a needless redraw.
        if (resultAdapter.songs.size() > 0) {
            resultAdapter.songs = new ArrayList<>();
            resultAdapter.notifyDataSetChanged();
        }

        // Show header
        pureText.setVisibility(View.VISIBLE);

        // Set layout
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Two columns for results, against three in the onboarding grid.
        recyclerView.setLayoutManager(manager);
    }

    public void showProgressBar() {
        // Only a GONE bar is shown; an INVISIBLE one is left as it is.
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves the search screen once an item is picked: the keyboard and the drop-down go away and
     * the screen finishes, the main page being opened by the caller.
     */
    public void finishSearch() {
        // The keyboard is hidden before finish, while the activity's window is still attached.
        hideKeyboard();
        // refresh only starts the drop-down's hide animation; finish follows at once without
        // waiting for it.
        refresh();
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes this screen here: in results
        // mode it clears the query, moves focus off the edit text, hides the keyboard and returns
        // to the onboarding grid, and in either mode it hides the drop-down.
        if (!isOnboardingMode) {
            // Reset to onboarding mode
            searchEditText.setText("");

            // Hide keyboard if input active
            searchLayout.requestFocus();
            hideKeyboard();

            // Load search grid
            showSearchGrid();
        }
        refresh();
    }
}
