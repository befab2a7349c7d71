/*
 * A search text field used on two hosts, the main page and the search onboarding screen; which
 * host it is on is fixed at construction by checking the context's type. Its text watcher filters
 * suggestions and toggles the clear button, and the back key closes search on the host. Pressing
 * search runs EditorActionHandler, which cleans the query and hides the keyboard. On the main page
 * it then logs the query, opens an artist page or search results depending on the tag a tapped
 * suggestion left behind, and clears that tag. On the onboarding screen it requests results from
 * the API and hands them to SearchResponseCallback.
 */
package lanmevia.mb32.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.Analytics;
import unnamed.ClickHandler3;
import unnamed.DispatchRunnable;
import unnamed.FocusChangeListener;
import unnamed.InterstitialAdManager;
import unnamed.KeyboardController;
import unnamed.ListItem2;
import unnamed.MixerBoxApi;
import unnamed.NetworkUtils;
import unnamed.SearchAdapter;

public class SearchEditText extends AppCompatEditText
        implements Filter.FilterListener {
    public final Context context;

    public View clearTextButton;
    public static final int INITIAL_VALUE = 0;

    /**
     * Every main-page branch below casts the context to MainPage on the strength of this flag;
     * when it is false, the code casts the context to SearchOnboardingActivity or
     * KeyboardController instead.
     */
    public final boolean fromMainPage;

    /**
     * Stays null until assigned from outside; until then the text watcher skips suggestion
     * filtering.
     */
    public SearchAdapter suggestionAdapter;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        fromMainPage = context instanceof MainPage;

        setOnEditorActionListener(new EditorActionHandler());

        addTextChangedListener(new SearchTextWatcher(context, this));
    }

    @Override
    public final void onFilterComplete(int count) {
    }

    /**
     * The button is stored so the text watcher can hide it whenever the field is empty.
     */
    public void setClearTextButtonView(View clearTextButton) {
        this.clearTextButton = clearTextButton;

        this.clearTextButton.setOnClickListener(new ClickHandler3(this, 28));
    }

    public void setFocusListener() {
        setOnFocusChangeListener(new FocusChangeListener(this, 1));
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // Acting only on ACTION_UP handles each back press once; the down event goes to the
        // default handling below.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (fromMainPage) {
                    ((MainPage) context).closeSearch();
                } else if (context instanceof SearchOnboardingActivity) {
                    ((SearchOnboardingActivity) context).onBackPressed();
                }
                // Returning true consumes the back key, so the default pre-IME handling does not
                // also run, even on a host that matched neither case above.
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    public final class EditorActionHandler implements TextView.OnEditorActionListener {

        public EditorActionHandler() {

        }

        /**
         * Unwraps ContextWrapper base contexts until an Activity is found, for example a wrapper
         * around an activity resolves after one step. It returns null for a null context or one
         * that is not a wrapper.
         */
        public static Activity findActivity(Context context) {
            if (context == null) {
                return null;
            } else if (context instanceof android.content.ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                } else {
                    return findActivity(((ContextWrapper) context).getBaseContext());
                }
            }

            return null;
        }

        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Newlines become spaces before trimming, so " a\nb " becomes "a b".
                String query = textView.getText().toString().replace("\n", " ").trim();

                // Returning false for a blank query leaves the action unhandled, so nothing is
                // logged or searched.
                if (TextUtils.isEmpty(query)) {
                    return false;
                }

                MixerBoxUtils.runMainPageUpdate(context);

                // On a host other than the main page, the context must implement
                // KeyboardController or this cast throws.
                if (fromMainPage) ((MainPage) context).hideKeyboard(); else ((KeyboardController) context).hideKeyboard();
                textView.clearFocus();
                if (fromMainPage) {
                    ((MainPage) context).onSearchPerformed();
                }

                if (fromMainPage) {
                    // A tapped suggestion leaves its ListItem2 here; for a typed query the tag
                    // holds no ListItem2, so the plain-history branch below runs.
                    Object tag = textView.getTag();

                    NetworkUtils.logAction("doSearch", (MainPage) context);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("query", query);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.trackEvent(context, "PerformSearch", jsonObject);
                    if (tag instanceof ListItem2) {
                        ListItem2 item = (ListItem2) tag;
                        // A suggestion with an artist id opens the artist page and is not added to
                        // search history; one without an id is saved to history with its subtitle.
                        if (!TextUtils.isEmpty(item.artistId)) {
                            ((MainPage) context).logArtistClick(item.title, item.artistId, "clickArtist");
                            ((MainPage) context).openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), item.artistId, "dj", query).show();
                        } else {
                            ((MainPage) context).getSearchHistory().add(query, item.subtitle, item.artistId);
                            // The setting chooses the route: dispatch the query to the main page,
                            // and only while it is active, or open the search page and search
                            // right away.
                            if (AdConfig.getInstance().getMBNowSearchSetting()) {
                                MainPage mainPage = (MainPage) context;
                                if (mainPage.isActive()) {
                                    new DispatchRunnable(18, mainPage, query).run();
                                }
                            } else {
                                ((MainPage) context).openSearchPage(AppUtils.VectorType.VECTOR_SEARCH.ordinal(), "vector").search(query, null);
                            }
                        }
                    } else {
                        ((MainPage) context).getSearchHistory().add(query, "", "");
                        if (AdConfig.getInstance().getMBNowSearchSetting()) {
                            MainPage mainPage = (MainPage) context;
                            if (mainPage.isActive()) {
                                new DispatchRunnable(18, mainPage, query).run();
                            }
                        } else {
                            ((MainPage) context).openSearchPage(AppUtils.VectorType.VECTOR_SEARCH.ordinal(), "vector").search(query, null);
                        }
                    }
                    // Clearing the tag stops a later typed query from being treated as this
                    // suggestion.
                    textView.setTag(null);
                    if (AdConfig.getInstance().getAcpsv2Enable()) {
                        try {
                            JSONObject acpsParams = new JSONObject();

                            acpsParams.put("q", query);
                            // findActivity may return null here; any exception in this block is
                            // swallowed, and the search has already been started above.
                            acpsParams.put("isInterstitialReady", InterstitialAdManager.getInstance(findActivity(context)).canShowInterstitial("search"));

                            Analytics.dispatchEvent(acpsParams, "search", false);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("searchText", query);
                        MixerBoxUtils.trackEvent(context, "PerformSearchOnBoardingSearch", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    SearchOnboardingActivity searchOnboardingActivity = (SearchOnboardingActivity) context;
                    searchOnboardingActivity.showProgressBar();
                    // The query is URL-encoded and sent to the searchVideo endpoint with a limit
                    // of 50 and the Music category; the reply goes to SearchResponseCallback.
                    MixerBoxApi.getIgnoringResult(MixerBoxApi.getApiUrl("searchVideo") + "&q=" + Uri.encode(query) + "&limit=50&category=Music", new SearchResponseCallback(this, context, searchOnboardingActivity));
                    // Uses the cleaned query's length, which is the end of the text unless the
                    // user typed leading or trailing whitespace.
                    searchOnboardingActivity.searchEditText.setSelection(query.length());
                }

                // Returning true marks the search action as handled.
                return true;
            }
            return false;
        }
    }
}
