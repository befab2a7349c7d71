/*
 * Runs a search and lists its results, inside a MainPage host; with any other host the methods
 * return early. setSearchQuery resets state and calls fetchVector(true), which builds a request
 * and posts it asynchronously to the searchVideo API. On success the items are converted, which
 * adds songs to MainPage.searchSongs, then appended, and the "next" request is stored for the
 * following page. A successful load then runs onLoadFinished(true), which appends a local MP3
 * section after the online results.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultsFragment extends VectorFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Stays null until setSearchQuery runs; onViewCreated relies on this to know whether the query
     * has been fetched.
     */
    public ArrayList<ListItem> itemViews;
    public String searchFilter;
    public String searchQuery;
    /**
     * Set to 0 when a first-page fetch starts and to 100 when a load succeeds.
     */
    public int loadProgress = 0;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void showLoading(boolean z) {
        // After the base class updates the loading view, an active onboarding sequence re-shows
        // its current step.
        super.showLoading(z);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainPage) {
            MainPage mainPage = (MainPage) activity;
            if (OnboardingHelper.getInstance(mainPage).sequence.active) {
                OnboardingHelper.getInstance(mainPage).sequence.showCurrent();
            }
        }
    }

    /**
     * Changes each input object in place and returns them in the same order. Music items become
     * "searchmusic" and get order equal to searchSongs' size before they are added: with three
     * songs already there, the next gets order 3. Entries that fail to parse are left out.
     */
    public static JSONArray convertSearchItems(JSONArray jSONArray, MainPage mainPage) {
        JSONArray jSONArray2 = new JSONArray();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                jSONObject.remove("template");
                if (jSONObject.optString("type").equals("music")) {
                    jSONObject.put("type", "searchmusic");
                    jSONObject.put("order", mainPage.searchSongs.size());
                    mainPage.searchSongs.add(new SongItem(jSONObject));
                }
                jSONArray2.put(jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jSONArray2;
    }

    public final void loadLocalMp3Section() {
        Context activity = getActivity();
        if (activity instanceof MainPage) {
            // The local section is added only for unfiltered searches.
            if (!TextUtils.isEmpty(this.searchFilter)) {
                return;
            }
            // Without the media permission, shows a divider whose enable button calls
            // requestExternalStoragePermission, plus a hint text, and returns without a carousel.
            if (!PermissionUtils.hasPermission(activity, PermissionUtils.mediaPermission)) {
                JSONObject jSONObject2 = new JSONObject();
                try {
                    String string = activity.getResources().getString(R.string.my_mp3_music);
                    jSONObject2.put("type", "divider");
                    jSONObject2.put("title", string);
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("type", "button");
                    jSONObject3.put("title", getResources().getString(R.string.enable));
                    jSONObject3.put("action", "local_api");
                    jSONObject3.put("pageTitle", string);
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("funcName", "requestExternalStoragePermission");
                    jSONObject3.put("apiInfo", jSONObject4);
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("text", getResources().getString(R.string.enable));
                    jSONObject5.put("link", jSONObject3);
                    jSONObject2.put("more", jSONObject5);
                    DividerItem dividerItem = new DividerItem(jSONObject2, activity);
                    dividerItem.showDivider = false;
                    this.items.add(dividerItem);
                    this.itemViews.add(dividerItem);
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put("text", activity.getString(R.string.mp3_carousel_text));
                    jSONObject6.put("textSize", 18);
                    jSONObject6.put("textColor", ThemeManager.getTextColor(getContext()));
                    HintTextItem hintTextItem = new HintTextItem(jSONObject6, activity);
                    this.items.add(hintTextItem);
                    this.itemViews.add(hintTextItem);
                    this.adapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // With the permission, builds a carousel of matching local songs. Its more button
            // calls setMp3Music with the current query.
            JSONObject jSONObject7 = new JSONObject();
            int i = 0;
            try {
                String string2 = activity.getResources().getString(R.string.my_mp3_music);
                jSONObject7.put("type", "carousel");
                jSONObject7.put("title", string2);
                JSONObject jSONObject8 = new JSONObject();
                jSONObject8.put("text", activity.getResources().getString(R.string.more));
                JSONObject jSONObject9 = new JSONObject();
                jSONObject9.put("type", "button");
                jSONObject9.put("title", activity.getResources().getString(R.string.more));
                jSONObject9.put("action", "local_api");
                JSONObject jSONObject10 = new JSONObject();
                jSONObject10.put("funcName", "setMp3Music");
                JSONObject jSONObject11 = new JSONObject();
                jSONObject11.put("query", this.searchQuery);
                jSONObject10.put("arguments", jSONObject11);
                jSONObject9.put("apiInfo", jSONObject10);
                jSONObject8.put("link", jSONObject9);
                jSONObject7.put("more", jSONObject8);
                JSONArray jSONArray = new JSONArray();
                jSONArray.put("halfBorder");
                jSONObject7.put("style", jSONArray);
                JSONArray songsArray = new JSONArray();
                ArrayList<SongItem> mp3Songs = ((MainPage) activity).mp3Songs;
                if (mp3Songs != null) {
                    for (SongItem next : mp3Songs) {
                        // The match is a case-sensitive substring test on the song name.
                        if (next.getName().contains(this.searchQuery)) {
                            JSONObject songJson = next.toJson();
                            songJson.put("type", "local_music");
                            songsArray.put(songJson);
                            // At most ten local songs are shown
                            if (songsArray.length() == 10) {
                                break;
                            }
                        }
                    }
                }
                // Stays 0 if building the JSON failed before this point, which also leads to the
                // no-results hint.
                i = songsArray.length();
                jSONObject7.put("items", songsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The carousel is added even when it holds no songs.
            CarouselItem carouselItem2 = new CarouselItem(jSONObject7, getActivity());
            this.items.add(carouselItem2);
            this.itemViews.add(carouselItem2);
            if (i == 0) {
                try {
                    JSONObject jSONObject12 = new JSONObject();
                    jSONObject12.put("text", activity.getString(R.string.no_results_found));
                    jSONObject12.put("textSize", 20);
                    jSONObject12.put("textColor", ThemeManager.getTextColor(getContext()));
                    HintTextItem hintTextItem2 = new HintTextItem(jSONObject12, activity);
                    this.items.add(hintTextItem2);
                    this.itemViews.add(hintTextItem2);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /** A results page that MainPage opens with its query set runs that query once its views exist. */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A query set before the view existed is fetched now, and only once, because
        // setSearchQuery makes itemViews non-null.
        if (itemViews == null && searchQuery != null) {
            setSearchQuery(searchQuery, searchFilter);
        }
    }

    public void setSearchQuery(String str, @Nullable String str2) {
        // With no MainPage host nothing changes. Otherwise searchSongs is emptied so order numbers
        // restart at 0, and itemViews starts a fresh list.
        if (!(getActivity() instanceof MainPage)) {
            return;
        }
        ((MainPage) getActivity()).searchSongs.clear();
        this.itemViews = new ArrayList<>();
        this.searchQuery = str;
        this.searchFilter = str2;
        // true means a first page built from the new query and filter.
        fetchVector(true);
    }

    @Override
    public final void onLoadFinished(boolean z) {
        // On success the progress bar is filled, BannerLoadTask runs after 500 ms, and local MP3
        // results follow the online ones.
        if (z) {
            this.loadProgress = 100;
            binding.progressBar.setProgress(100);
            new Handler().postDelayed(new BannerLoadTask(this, 29), 500L);
            loadLocalMp3Section();
        }
        super.onLoadFinished(z);
        // Runs 200 ms later whether or not the load succeeded.
        binding.listView.postDelayed(new ActivityTask(this, 9), 200L);
    }

    @Override
    public final void fetchVector(boolean z) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainPage)) {
            return;
        }
        MainPage mainPage = (MainPage) activity;
        // A first page shows the circular progress, starts the progress handler and builds a fresh
        // request. A later page reuses nextPageJson.
        if (z) {
            this.binding.circleProgressLayout.setVisibility(0);
            this.loadProgress = 0;
            Handler handler = new Handler();
            handler.post(new PageRunnable(this, handler));
            this.nextPageJson = MixerBoxApi.searchRequest(this.searchQuery, this.searchFilter);
        }
        JSONObject jSONObject = this.nextPageJson;
        // A null request means the last response had no "next", so paging stops here.
        if (jSONObject == null) {
            return;
        }
        MixerBoxApi.postJsonObjectAsync(MixerBoxApi.getApiUrl("searchVideo"), jSONObject, new RequestCallbackBase(mainPage) {
            @Override
            public final void success(String str, Response response, Request request) {
                super.success(str, response, request);
                if (response != null) {
                    try {
                        JSONObject jSONObject2 = new JSONObject(str).getJSONObject("searchVideo");
                        // Replaced on each response; a missing "next" sets it to null and ends
                        // paging.
                        SearchResultsFragment.this.nextPageJson = jSONObject2.optJSONObject("next");
                        SearchResultsFragment.this.addItems(SearchResultsFragment.convertSearchItems(jSONObject2.getJSONArray("items"), mainPage));
                        JSONObject history = jSONObject2.optJSONObject("history");
                        // The history object is handed to HistoryLoader on a MainPage worker
                        // thread, off the network callback.
                        mainPage.new WorkerThread(new HistoryLoader(mainPage, history)).start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A success call with no response runs PageLoadTask on the UI thread.
                    runOnUIThread(new PageLoadTask(mainPage));
                }
                // Posted after every success call, with or without a response, and carries the
                // first-page flag.
                runOnUIThread(new TaskRunnable4(3, SearchResultsFragment.this, z));
            }

            @Override
            public final void failure(String str, Response response, Throwable th) {
                super.failure(str, response, th);
                // Failures post InstallationTask with the first-page flag instead.
                runOnUIThread(new InstallationTask(2, SearchResultsFragment.this, z));
            }
        });
    }
}
