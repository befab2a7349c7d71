/*
 * Shows search results in a WebView page and links that page to the app's shared view models
 * through a chain of NowEvents on the default EventBus. onViewCreated calls performSearch, whose
 * callback stores the wrapped searchVideo JSON in searchResultJson and posts LOAD_SCRIPT; onEvent
 * then posts the query to the custom API, MbNowResponseCallback answers with LOAD_SEARCH, and
 * onEvent loads that URL. While the page loads, webViewClient injects theme colors, the stored
 * search JSON and a dark-mode script on each resource. Clicks in the page come back through
 * MbNowJsBridge as CLICK_ITEM, CLICK_BUTTON and ITEM_ACTION events, which onEvent turns into
 * values on MyPageViewModel LiveData. The fragment receives events only between onStart and
 * onStop.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.ClickButton;
import lanmevia.mb32.model.ClickItem;
import lanmevia.mb32.model.ItemAction;
import lanmevia.mb32.model.MBNowItem;
import lanmevia.mb32.model.MBNowReqBody;
import lanmevia.mb32.model.MBPodcast;
import lanmevia.mb32.model.MBPodcastInfo;
import lanmevia.mb32.model.RecommendArtistList;
import lanmevia.mb32.model.SearchVideoRequest;
import lanmevia.mb32.model.Song;
import lanmevia.mb32.model.Vector;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public final class MbNowSearchFragment extends Fragment {

    /**
     * Start index used as both the play index and the playing-song index when a youtube item opens
     * its mix playlist.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreateView once all four child views are found; the webViewClient callbacks
     * and onEvent dereference it, so they rely on the view having been created.
     */
    public WebViewBinding binding;
    /**
     * Activity-scoped; onEvent and shouldOverrideUrlLoading write the page's requests into its
     * LiveData fields for other observers of the same activity.
     */
    public MyPageViewModel sharedViewModel;
    /**
     * Activity-scoped as well; in this class it serves only as the source of the application
     * context for theme color lookups.
     */
    public NowViewModel viewModel;
    /**
     * Last query passed to performSearch; the LOAD_SCRIPT step reads it to build the custom API
     * request, and performSearch sets it before starting the request.
     */
    public String currentQuery = "";
    /**
     * Wrapped search JSON, or empty after a failed search; written by the performSearch callbacks
     * and sent again to the page on each loaded resource.
     */
    public String searchResultJson = "";

    public final WebViewClient webViewClient =
            new WebViewClient() {
                @Override
                public final void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    WebViewBinding binding = MbNowSearchFragment.this.binding;
                    NowViewModel viewModel = MbNowSearchFragment.this.viewModel;
                    boolean isDarkTheme;
                    String optionsColor;

                    // Theme colors handed to the page as a JSON event
                    Context context = viewModel.getApplication().getApplicationContext();
                    // Each color below is formatted as #rrggbb: the mask 16777215 (0xFFFFFF) drops
                    // the alpha byte, so an opaque 0xFF1A2B3C becomes #1a2b3c.
                    String backgroundColor = ThemeManager.getBackgroundColorHex(context);
                    int themeModeInt = ThemeManager.themeMode;
                    int themeModeInt1 = ThemeManager.ThemeMode.Dark.ordinal();
                    String titleColor;
                    // The title color follows ThemeManager.themeMode compared with the Dark
                    // ordinal; the literal fallbacks are used only when the context is null.
                    if (themeModeInt == themeModeInt1) {
                        if (context != null) {
                            titleColor = String.format(
                                    "#%06x", ContextCompat.getColor(context, R.color.white) & 16777215);
                        } else {
                            titleColor = "#ffffff";
                        }
                    } else if (context != null) {
                        titleColor = String.format(
                                "#%06x", ContextCompat.getColor(context, R.color.black) & 16777215);
                    } else {
                        titleColor = "#000000";
                    }

                    themeModeInt = ThemeManager.themeMode;
                    themeModeInt1 = ThemeManager.ThemeMode.Dark.ordinal();
                    String subtitleColor;
                    // In dark mode the subtitle has its own color resource, while light mode
                    // reuses black; the null-context dark literal has eight hex digits, unlike the
                    // six-digit masked resource path.
                    if (themeModeInt == themeModeInt1) {
                        if (context != null) {
                            subtitleColor =
                                    String.format(
                                            "#%06x",
                                            ContextCompat.getColor(context, R.color.subtitle_dark_theme) & 16777215);
                        } else {
                            subtitleColor = "#CCFFFFFF";
                        }
                    } else if (context != null) {
                        subtitleColor = String.format(
                                "#%06x", ContextCompat.getColor(context, R.color.black) & 16777215);
                    } else {
                        subtitleColor = "#000000";
                    }

                    // The button color is the same in both themes.
                    String optionsButtonBackgroundColor = "#2CB8ED";
                    // The item block color is picked by isDarkTheme() rather than by the themeMode
                    // comparison the other colors use.
                    isDarkTheme = ThemeManager.isDarkTheme();
                    if (isDarkTheme) {
                        optionsColor = "#0000004D";
                    } else {
                        optionsColor = "#B1B1B14D";
                    }

                    // The navigation background comes from the same call as backgroundColor,
                    // looked up a second time.
                    String backgroundColor2 = ThemeManager.getBackgroundColorHex(context);
                    themeModeInt = ThemeManager.themeMode;
                    themeModeInt1 = ThemeManager.ThemeMode.Dark.ordinal();
                    String navigationTextColor;
                    if (themeModeInt == themeModeInt1) {
                        if (context != null) {
                            navigationTextColor = String.format("#%06x",
                                    ContextCompat.getColor(context, R.color.text_dark_theme) & 16777215);
                        } else {
                            navigationTextColor = "#7f7f7f";
                        }
                    } else if (context != null) {
                        navigationTextColor = String.format("#%06x",
                                ContextCompat.getColor(context, R.color.black) & 16777215);
                    } else {
                        navigationTextColor = "#000000";
                    }

                    // Built by string concatenation, so each color must be a bare hex string
                    // without quotes; the shape is a theme event whose data holds backgroundColor,
                    // title, subtitle, button, itemBlock and a nested navigation object with
                    // backgroundColor and textColor.
                    String payload = "{ \"type\": \"theme\", \"data\": { \"backgroundColor\": \"" +
                            backgroundColor + "\", " + "\"title\": \"" + titleColor +
                            "\", " + "\"subtitle\": \"" + subtitleColor + "\", " + "\"button\": \"" +
                            optionsButtonBackgroundColor + "\", " + "\"itemBlock\": \"" +
                            optionsColor + "\", " + "\"navigation\": { " +
                            "\"backgroundColor\" : \"" + backgroundColor2 + "\", " +
                            " \"textColor\": \"" + navigationTextColor + "\"}}}";
                    // Wraps the payload as the detail of a CustomEvent named mbplayerevent
                    // dispatched on window; the search results below reach the page the same way.
                    String js = "var clientEvent = new CustomEvent('mbplayerevent', { detail: " +
                            payload + " }); window.dispatchEvent(clientEvent);";
                    binding.webView.evaluateJavascript(js, null);
                    // Because this runs on every resource, a search that finishes after loading
                    // began is handed to the page on the next resource load.
                    String playlistPayload = MbNowSearchFragment.this.searchResultJson;
                    String playlistJs = "var clientEvent = new CustomEvent('mbplayerevent', { detail: " +
                            playlistPayload + " }); window.dispatchEvent(clientEvent);";
                    MbNowSearchFragment.this.binding.webView.evaluateJavascript(playlistJs, null);
                    // Defines toggleDarkMode and exposes it on window so that onPageFinished can
                    // call it; the DOMContentLoaded listener inside the script calls it with
                    // false.
                    String setDarkThemeJS = "const NIGHT_MODE_STYLESHEET = `\n" +
                            "            .gsc-adBlock {\n" +
                            "                -webkit-filter: brightness(80%) invert(100%) hue-rotate(180deg) !important;\n" +
                            "            }\n" +
                            "        `;\n" +
                            "        \n" +
                            "        let invertedBackgroundImageElements = [];\n" +
                            "        \n" +
                            "        function toggleDarkMode(enabled) {\n" +
                            "            const styleElement = document.createElement(\"style\");\n" +
                            "            styleElement.type = \"text/css\";\n" +
                            "            styleElement.appendChild(document.createTextNode(NIGHT_MODE_STYLESHEET));\n" +
                            "        \n" +
                            "            if (enabled) {\n" +
                            "                document.documentElement.appendChild(styleElement);\n" +
                            "            } else {\n" +
                            "                if (styleElement.parentNode) {\n" +
                            "                    styleElement.parentNode.removeChild(styleElement);\n" +
                            "                }\n" +
                            "            }\n" +
                            "        }\n" +
                            "        \n" +
                            "        window.addEventListener(\"DOMContentLoaded\", function() {\n" +
                            "            // Initialize dark mode if needed\n" +
                            "            // Replace this with your own condition\n" +
                            "            const darkModeEnabled = false;  // Replace with your condition\n"
                            +
                            "            toggleDarkMode(darkModeEnabled);\n" +
                            "        });\n" +
                            "        \n" +
                            "        // Expose the function to window object for Android to call\n" +
                            "        window.toggleDarkMode = toggleDarkMode;";
                    MbNowSearchFragment.this.binding.webView.evaluateJavascript(setDarkThemeJS, null);

                }

                @Override
                public final void onPageFinished(WebView view, String url) {
                    // Swaps the progress bar for the WebView once the page has loaded, then turns
                    // on the night-mode stylesheet only in dark theme; this needs toggleDarkMode
                    // to have been defined by the script injected in onLoadResource.
                    super.onPageFinished(view, url);
                    ProgressBar loading = MbNowSearchFragment.this.binding.progressBar;
                    loading.setVisibility(View.GONE);
                    WebView webView = MbNowSearchFragment.this.binding.webView;
                    webView.setVisibility(View.VISIBLE);
                    boolean isDarkTheme = ThemeManager.isDarkTheme();
                    if (isDarkTheme) {
                        MbNowSearchFragment.this.binding.webView.evaluateJavascript("toggleDarkMode(true);", null);
                    }
                }

                @Override
                public final boolean shouldOverrideUrlLoading(WebView view,
                                                              WebResourceRequest request) {
                    // The host is lowercased with Locale.ROOT so the match doesn't depend on the
                    // device locale; a URL without a host goes straight to the shared view model
                    // below.
                    String host = request.getUrl().getHost();
                    if (host != null) {
                        host = host.toLowerCase(Locale.ROOT);
                    }
                    // Matches the portal host itself or any subdomain: a host ending in
                    // .portal.example passes, while myportal.example fails both tests because the
                    // suffix needs a leading dot.
                    boolean isContainsUrl = host != null
                            && (host.equals("portal.example") || host.endsWith(".portal.example"));
                    // Portal links stay in this WebView: returning false lets it load the URL, and
                    // the posted LOAD_SEARCH event also makes onEvent call loadUrl with the same
                    // URL.
                    if (isContainsUrl) {
                        NowEvent event = new NowEvent();
                        event.url = request.getUrl().toString();
                        event.setType(NowEvent.NowEventType.LOAD_SEARCH);
                        EventBus.getDefault().post(event);

                        return false;
                    }
                    // Any other link is handed to messageData for other observers, and returning
                    // true keeps this WebView from navigating to it.
                    MyPageViewModel sharedViewModel = MbNowSearchFragment.this.sharedViewModel;
                    sharedViewModel.messageData.setValue(request.getUrl().toString());

                    return true;
                }

                @Override
                public final void onPageStarted(WebView view, String url,
                                                Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            };
    public final MbNowJsBridge jsBridge = new MbNowJsBridge();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Views are looked up one at a time; missingId is set before each lookup so that, if any
        // result is null, the exception below names the id that failed.
        View view = inflater.inflate(R.layout.layout_mb_now_search, container, false);
        int missingId = R.id.button2;
        Button button = (Button) ViewBindings.a(R.id.button2, view);
        if (button != null) {
            missingId = R.id.mb_now_refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.a(R.id.mb_now_refresh, view);
            if (refreshLayout != null) {
                missingId = R.id.mb_now_webview;
                WebView webView = (WebView) ViewBindings.a(R.id.mb_now_webview, view);
                if (webView != null) {
                    missingId = R.id.mb_search_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.a(R.id.mb_search_loading, view);
                    if (progressBar != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        WebViewBinding newBinding = new WebViewBinding(root, button, refreshLayout, webView, progressBar);
                        // JavaScript must be enabled for the injected scripts and the commonLib
                        // bridge to run; caching is turned off so every load fetches fresh
                        // content, and mixed content is blocked.
                        WebSettings settings = webView.getSettings();
                        settings.setMediaPlaybackRequiresUserGesture(false);
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setDatabaseEnabled(true);
                        settings.setSupportZoom(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setDisplayZoomControls(false);
                        settings.setDefaultTextEncodingName("UTF-8");
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                        settings.setMediaPlaybackRequiresUserGesture(false);
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        settings.setLoadWithOverviewMode(true);
                        settings.setUseWideViewPort(true);
                        webView.setVerticalScrollBarEnabled(false);
                        webView.setHorizontalScrollBarEnabled(false);
                        webView.setLongClickable(true);
                        // The client is installed before any URL is loaded, so its callbacks cover
                        // the first page as well.
                        webView.setWebChromeClient(new WebChromeClient());
                        webView.setWebViewClient(this.webViewClient);
                        // Exposes the bridge to page script as window.commonLib, so a call to
                        // commonLib.postMessage(json) comes back as NowEvents.
                        webView.addJavascriptInterface(this.jsBridge, "commonLib");
                        MbNowLongClickListener longClickListener = new MbNowLongClickListener();
                        webView.setOnLongClickListener(longClickListener);
                        // The binding is stored only after the WebView is configured; the client
                        // callbacks read the WebView and progress bar through this field.
                        this.binding = newBinding;
                        FragmentActivity activity = this.requireActivity();
                        // Both view models come from the activity's provider, so they outlive this
                        // fragment's view and are shared with other fragments of the same
                        // activity.
                        this.sharedViewModel = new ViewModelProvider(activity).get(MyPageViewModel.class);
                        activity = this.requireActivity();
                        this.viewModel = new ViewModelProvider(activity).get(NowViewModel.class);
                        // The root and the WebView get the theme background, so no default color
                        // shows before the page paints.
                        int backgroundColor = ThemeManager.getBackgroundColor(this.getContext());
                        this.binding.root.setBackgroundColor(backgroundColor);
                        backgroundColor = ThemeManager.getBackgroundColor(this.getContext());
                        this.binding.webView.setBackgroundColor(backgroundColor);
                        this.binding.swipeRefresh.setOnRefreshListener(new DelegatingListener2(this, 13));
                        return this.binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message ends with the resource name
        // of missingId.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(NowEvent event) {
        Vector vector;
        switch (event.type) {
            case LOAD_SCRIPT: {
                // Second request of the chain: posts the current query to the custom endpoint, and
                // MbNowResponseCallback then posts LOAD_SEARCH with the page URL.
                OkHttpClient client = MixerBoxApi.client;
                Context context = this.requireContext();
                // If the backend.url system property is set to P, the URL becomes P +
                // portal/api/custom, so P needs a trailing slash; if it is unset, the default
                // portal origin plus /api/custom is used.
                String url = String.format("%1$s/%2$s", System.getProperty("backend.url") != null ? System.getProperty("backend.url") + "portal" : "https://www.portal.example", "api/custom");
                MBNowReqBody reqBody = new MBNowReqBody();
                reqBody.setQ(this.currentQuery);
                String jsonStr = new Gson().toJson(reqBody);
                MbNowResponseCallback callback = new MbNowResponseCallback(this.requireContext());
                // The locale comes from the cache with an empty default, so the X-MB-Locale header
                // is sent empty when no locale was saved.
                String locale = PreferenceCache.getString(context, "locale", "");
                RequestBody body = RequestBody.Companion.create(jsonStr,
                        MediaType.Companion.parse("application/json; charset=utf-8"));
                // The hostname header strips the scheme and every slash from the configured URL,
                // leaving only its host name.
                Request request = new Request.Builder().url(url).post(body)
                        .header("X-MB-Device-Type", "2")
                        .header("X-MB-Hostname", "https://prod.backend.example/".replace("https://", "").replace("/", ""))
                        .header("X-MB-App-Version", "1955")
                        .header("X-MB-App-Key", "YOUR_APP_KEY")
                        .header("X-MB-Locale", locale).build();
                // enqueue runs the call on OkHttp's dispatcher threads, so the callback reports
                // back only by posting an event.
                client.newCall(request).enqueue(callback);
                return;
            }
            // Last step of the load chain; shouldOverrideUrlLoading also reaches it for portal
            // links.
            case LOAD_SEARCH: {
                WebViewBinding binding = this.binding;
                String url = event.url;
                binding.webView.loadUrl(url);
                return;
            }
            // Opens an artist: the button's action id goes into both the vector and the artist
            // recommendation, with an empty title and an empty name.
            case CLICK_BUTTON: {
                MBNowItem item = event.item;
                // Events without an item or without a clickButton are skipped.
                if (item != null) {
                    ClickButton clickButton = item.getClickButton();
                    if (clickButton != null) {
                        vector = new Vector();
                        vector.setId(clickButton.getActionInfo().getId());
                        vector.setType("dj");
                        vector.setVectorType(AppUtils.VectorType.VECTOR_NORMAL.ordinal());
                        vector.setTitle("");
                        this.sharedViewModel.vectorData.setValue(vector);
                        RecommendArtistList recommendArtistList = new RecommendArtistList();
                        recommendArtistList.setArtistName("");
                        recommendArtistList.setArtistId(clickButton.getActionInfo().getId());
                        recommendArtistList.setSource("clickArtist");
                        this.sharedViewModel.recommendArtistsData.setValue(recommendArtistList);
                    }
                }
                break;
            }
            case CLICK_ITEM: {
                MBNowItem itemClick = event.item;
                if (itemClick != null) {
                    ClickItem clickItem = itemClick.getClickItem();
                    if (clickItem != null) {
                        // Dispatches on the item's type string; types not listed fall to default
                        // and change nothing.
                        switch (clickItem.getType()) {
                            // An episode sets the same guid as both the episode to play and the
                            // one to open, with auto-follow and the prompt turned off.
                            case "episode":
                                MBPodcast mbPodCast =
                                        new MBPodcast();
                                mbPodCast.setPodcastId(clickItem.getPodcastId());
                                mbPodCast.setSourceType(PodcastShowFragment.PodcastSourceType.MB_GUID.ordinal());
                                mbPodCast.setRedirectFrom("search");
                                mbPodCast.setAutoFollow(false);
                                mbPodCast.setShowPrompt(false);
                                mbPodCast.setShouldPlayEpisodeId(clickItem.getGuid());
                                mbPodCast.setShouldOpenEpisodeId(clickItem.getGuid());
                                this.sharedViewModel.podcastData.setValue(mbPodCast);
                                break;
                            case "artist":
                                vector = new Vector();
                                vector.setId(clickItem.getId());
                                vector.setType("dj");
                                vector.setVectorType(AppUtils.VectorType.VECTOR_NORMAL.ordinal());
                                vector.setTitle(clickItem.getTitle());
                                this.sharedViewModel.vectorData.setValue(vector);
                                RecommendArtistList recommendArtistList2 = new RecommendArtistList();
                                recommendArtistList2.setArtistName(clickItem.getTitle());
                                recommendArtistList2.setArtistId(clickItem.getId());
                                recommendArtistList2.setSource("clickArtist");
                                this.sharedViewModel.recommendArtistsData.setValue(recommendArtistList2);
                                break;
                            // A playlist uses its id as both song id and playlist id, with play
                            // index -1 and autoPlay on.
                            case "playlist":
                                Song playListItem = new Song();
                                playListItem.setId(clickItem.getId());
                                playListItem.setLocal(false);
                                playListItem.setSongPageType(ListeningSource.BrowsingPage.BROWSING_PAGE_SONG_MIX);
                                playListItem.setName(clickItem.getTitle());
                                playListItem.setOwnerId("3605401");
                                playListItem.setOwnerName("Acme Music");
                                playListItem.setItemCount("");
                                playListItem.setSubsCount("");
                                playListItem.setCover(clickItem.getThumbnail());
                                playListItem.setPlaylistId(clickItem.getId());
                                playListItem.setPlayIndex(-1);
                                playListItem.getPlayingSongIndex();
                                playListItem.setAutoPlay(true);
                                playListItem.setAlbum(false);
                                playListItem.setPlaying(false);
                                this.sharedViewModel.songData.setValue(playListItem);
                                break;
                            case "podcast":
                                MBPodcastInfo podcastInfo = new MBPodcastInfo();
                                podcastInfo.setPodcastId(clickItem.getId());
                                podcastInfo.setSourceType(PodcastShowFragment.PodcastSourceType.MB_ID);
                                podcastInfo.setRedirectFrom("search");
                                podcastInfo.setRecommendation(false);
                                podcastInfo.setShouldPlayEpisodeIdx(-1);
                                this.sharedViewModel.podcastInfoData.setValue(podcastInfo);
                                break;
                            // A video first replaces the shared song list with this single item,
                            // then opens a mix playlist whose id prefixes the video id with RD (id
                            // abc gives RDabc), starting at index DEFAULT_VALUE.
                            case "youtube":
                                String songId = clickItem.getId();
                                String songTitle = clickItem.getTitle();
                                String duration = NowViewModel.formatDuration(clickItem.getDuration());
                                String videoId = clickItem.getId();
                                int sourceOrdinal = AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal();
                                String thumbnail = clickItem.getThumbnail();
                                SongItem songItem = new SongItem(songId, songTitle, duration, videoId, 0, sourceOrdinal, thumbnail);
                                ArrayList<SongItem> list = new ArrayList<>();
                                list.add(songItem);
                                this.sharedViewModel.setSongs(list);
                                Song playlistItem = new Song();
                                playlistItem.setId("RD" + clickItem.getId());
                                playlistItem.setLocal(false);
                                playlistItem.setSongPageType(ListeningSource.BrowsingPage.BROWSING_PAGE_SONG_MIX);
                                playlistItem.setAutoPlay(true);
                                playlistItem.setName(clickItem.getTitle());
                                playlistItem.setOwnerId("3605401");
                                playlistItem.setOwnerName("Acme Music");
                                playlistItem.setItemCount("");
                                playlistItem.setSubsCount("");
                                playlistItem.setCover(clickItem.getThumbnail());
                                playlistItem.setPlaylistId("RD" + clickItem.getId());
                                playlistItem.setPlayIndex(DEFAULT_VALUE);
                                playlistItem.setPlayingSongIndex(DEFAULT_VALUE);
                                playlistItem.setAlbum(false);
                                playlistItem.setPlaying(false);
                                this.sharedViewModel.songData.setValue(playlistItem);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            }
            // Adds a video to a playlist: if there are no playlist ids yet, the create-playlist
            // dialog opens with this one song; otherwise MixerBoxUtils adds it.
            case ITEM_ACTION: {
                MBNowItem itemAction = event.item;
                if (itemAction != null) {
                    ItemAction itemActionInfo = itemAction.getItemAction();
                    if (itemActionInfo != null) {
                        // Only the count is used here; zero playlist ids selects the dialog path.
                        int listCount = this.sharedViewModel.playlistIds.size();
                        String songId = itemActionInfo.getId();
                        String songTitle = itemActionInfo.getTitle();
                        String duration = NowViewModel.formatDuration(itemActionInfo.getDuration());
                        String videoId = itemActionInfo.getId();
                        int sourceOrdinal = AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal();
                        String thumbnail2 = itemActionInfo.getThumbnail();
                        SongItem songItem = new SongItem(songId, songTitle, duration, videoId, 0, sourceOrdinal, thumbnail2);
                        if (listCount == 0) {
                            ArrayList songList = new ArrayList();
                            songList.add(songItem);
                            int mp3Ordinal = AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal();
                            boolean isMP3 = songItem.source == mp3Ordinal;
                            DialogFactory.showCreatePlaylistDialog(this.getContext(), songList, null, isMP3,
                                    null);
                        } else {
                            MixerBoxUtils.addSongFromItem(this.getContext(), songItem);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events posted while the fragment is stopped are
        // not delivered to it, including those from performSearch callbacks that finish in that
        // window.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        // Starts the chain with the stored query, which is empty on a new fragment; the binding is
        // already set because onCreateView has run.
        this.performSearch(this.currentQuery);
        WebViewBinding binding = this.binding;
        binding.button.setOnClickListener(new ClickHandler3(this, 25));
    }

    public final void performSearch(String localQuery) {
        // Stored before the request so that the later LOAD_SCRIPT step sends the same text.
        this.currentQuery = localQuery;
        SearchVideoRequest requestBody = new SearchVideoRequest();
        requestBody.setQ(this.currentQuery);
        // First request: the searchVideo endpoint, with a body that Gson builds from
        // SearchVideoRequest.
        String url = MixerBoxApi.getApiUrl("searchVideo");
        String jsonStr = new Gson().toJson(requestBody);
        Context context = this.requireContext();
        MixerBoxApi.postJsonStringAsync(url, jsonStr, new RequestCallbackBase(context) {
            @Override
            public final void success(String responseString, Response response,
                                      Request requestResponse) {
                try {
                    super.success(responseString, response, requestResponse);
                    // A null or blank body posts nothing, so the chain stops here and the page is
                    // never loaded.
                    if (responseString != null && responseString.trim().length() != 0) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The page receives an object with type playlists and data holding the
                            // searchVideo object; if that key is missing, optJSONObject returns
                            // null and put then leaves data out, keeping only the type.
                            JSONObject jsonRoot = new JSONObject(responseString);
                            jsonObject.put("type", "playlists");
                            jsonObject.put("data", jsonRoot.optJSONObject("searchVideo"));
                        } catch (JSONException e) {
                            jsonObject.put("type", "playlists");
                            jsonObject.put("data", "");
                        }

                        NowEvent event = new NowEvent();
                        event.setType(NowEvent.NowEventType.LOAD_SCRIPT);
                        String json = jsonObject.toString();
                        // Stored before the event is posted, so the JSON is already in place when
                        // onLoadResource passes it to the page.
                        MbNowSearchFragment.this.searchResultJson = json;
                        // on the main thread: the page registers in onStart, after the search starts
                        runOnUIThread(() -> EventBus.getDefault().post(event));
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }

            }

            // Rethrows any exception unchanged, since the overridden method declares none
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public final void failure(String responseString, Response response,
                                      Throwable throwable) {
                // A failed search clears the stored JSON but still posts LOAD_SCRIPT, so the
                // custom page loads without results.
                super.failure(responseString, response, throwable);
                NowEvent event = new NowEvent();
                event.setType(NowEvent.NowEventType.LOAD_SCRIPT);
                MbNowSearchFragment.this.searchResultJson = "";
                runOnUIThread(() -> EventBus.getDefault().post(event));
            }
        });
    }
}
