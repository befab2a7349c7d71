/*
 * Acts as one callback object for several listener interfaces, set up with a target object and an
 * integer kind. Each entry point casts the target to the type it expects. accept and
 * onItemSelected also branch on kind, so the kind and the target type must match the method that
 * ends up being called, or the cast throws ClassCastException. apply wraps a LoginBridge in a
 * Single. onSdkInitialized marks an InterstitialAdManager ready and loads any banner it deferred.
 * onRefresh reloads a PageFragment. accept and onItemSelected handle value callbacks and menu
 * choices for main-page screens.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.utils.Logger;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.SessionManager;


import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkInitCallback implements Callback2, AppLovinSdk.SdkInitializationListener, DialogFactory.ItemSelectListener, SwipeRefreshLayout.OnRefreshListener, Consumer {
    /**
     * Read only by accept (11 and 13) and onItemSelected (15); apply, onSdkInitialized and
     * onRefresh ignore it.
     */
    public final int kind;
    /**
     * Never null-checked; every method dereferences or casts it directly.
     */
    public final Object target;

    public SdkInitCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // The target must be a LoginBridge and the input an Integer, whatever kind was given.
        LoginBridge loginBridge = (LoginBridge) this.target;
        Integer num = (Integer) obj;
        // fromCallable defers BridgeSource until subscription, so nothing runs here; the emitted
        // value is then mapped by a function that carries num.
        return Single.fromCallable(new BridgeSource(loginBridge)).map(new androidx.core.view.inputmethod.a(num, 6));
    }

    @Override
    public void accept(Object obj) {
        // Kind 11 expects a MainPage target and 13 a MessageQueue. Any other kind falls to the
        // default and must carry a BooleanFlag, or the cast throws.
        switch (this.kind) {
            // Decides whether the app was never updated: firstInstallTime equals lastUpdateTime
            // only until the first update. For example, both equal T right after install, but
            // lastUpdateTime moves past T once an update lands.
            case 11: {
                MainPage mainPage = (MainPage) this.target;
                String str = (String) obj;
                boolean isFirstInstall;
                try {
                    PackageManager packageManager = mainPage.getPackageManager();
                    isFirstInstall = packageManager.getPackageInfo(mainPage.getPackageName(), 0).firstInstallTime
                            == mainPage.getPackageManager().getPackageInfo(mainPage.getPackageName(), 0).lastUpdateTime;
                } catch (PackageManager.NameNotFoundException e) {
                    e.getMessage();
                    // A failed package lookup counts as a fresh install, so the uuid restore is
                    // still tried.
                    isFirstInstall = true;
                }
                // Only a fresh install with an empty value restores the stored uuid
                if (isFirstInstall) {
                    SessionManager sessionManager = mainPage.sessionManager;
                    // The session manager may be absent or not ready, and str must be empty. Any
                    // of these skips the restore.
                    if (sessionManager != null && sessionManager.isReady() && str.isEmpty()) {
                        // With no stored value the default is empty, and then nothing is saved.
                        String uuid = PreferenceCache.getString(mainPage, "uniqueuuidv2", "");
                        if (!uuid.isEmpty()) {
                            Runnable sessionTask = () -> sessionManager.saveUuid(uuid);
                            // saveUuid runs on the RxJava io scheduler, off the calling thread,
                            // with no result or error handler attached.
                            io.reactivex.rxjava3.disposables.Disposable taskHandle = io.reactivex.rxjava3.core.Completable.fromRunnable(sessionTask).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                            // Adding the handle to the page's disposables lets it be disposed
                            // together with the page's other subscriptions.
                            mainPage.disposables.add(taskHandle);
                        }
                    }
                }
                return;
            }
            // obj must be an ArrayList. Its elements are appended to followedArtists without any
            // check for duplicates.
            case 13:
                ((MessageQueue) this.target).followedArtists.addAll((ArrayList) obj);
                return;
            default:
                ((BooleanFlag) this.target).enabled = (Boolean) obj;
                return;
        }
    }

    @Override
    public void onItemSelected(int i) {
        // Kind 15 treats the target as a SocialFeedItem; every other kind treats it as a
        // NoFansDialogHolder.
        switch (this.kind) {
            case 15:
                SocialFeedItem socialFeedItem = (SocialFeedItem) this.target;
                MainPage mainPage2 = socialFeedItem.mainPage;
                // Index 0 opens an editor for the post, index 1 asks to confirm deletion, and any
                // other index does nothing.
                if (i == 0) {
                    WidgetUpdater widgetUpdater = null;
                    // The subtype decides which slot of newInstance receives the content: playlist
                    // first, song second, episode third. If the playlist, song or episode is null,
                    // widgetUpdater stays null and nothing opens.
                    if (socialFeedItem instanceof ContentViewFragment) {
                        PlaylistItem playlistItem = ((ContentViewFragment) socialFeedItem).playlist;
                        if (playlistItem != null) {
                            widgetUpdater = WidgetUpdater.newInstance(null, playlistItem, null, null);
                        }
                    } else if (socialFeedItem instanceof ShareFeedFragment) {
                        SongItem songItem = ((ShareFeedFragment) socialFeedItem).song;
                        if (songItem != null) {
                            widgetUpdater = WidgetUpdater.newInstance(songItem, null, null, null);
                        }
                    } else if (socialFeedItem instanceof EpisodeFeedItem) {
                        JSONObject jSONObject = ((EpisodeFeedItem) socialFeedItem).episode2;
                        if (jSONObject != null) {
                            widgetUpdater = WidgetUpdater.newInstance(null, null, jSONObject, null);
                        }
                    } else if (socialFeedItem instanceof SocialFeedImageItem) {
                        JSONArray attachments = ((SocialFeedImageItem) socialFeedItem).attachments;
                        // Image posts always get an editor, even when attachments is null; its
                        // image lists are then left as created.
                        WidgetUpdater newInstance = WidgetUpdater.newInstance(null, null, null, null);
                        if (attachments != null) {
                            ArrayList<ImageItem> arrayList = newInstance.allImages;
                            arrayList.clear();
                            ArrayList<ImageItem> arrayList2 = newInstance.previewImages;
                            arrayList2.clear();
                            newInstance.imageItems.clear();
                            String str = "";
                            int i4 = 0;
                            int i5 = 0;
                            // Entries whose type is not "image" are skipped. A malformed entry is
                            // reported to Crashlytics and the loop goes on with the next one.
                            for (int i6 = 0; i6 < attachments.length(); i6++) {
                                try {
                                    JSONObject jSONObject2 = attachments.getJSONObject(i6);
                                    if (jSONObject2.optString("type").equals("image")) {
                                        // Resetting for each image keeps an earlier entry's
                                        // thumbnail from carrying over to an entry that has none.
                                        str = "";
                                        i5 = 0;
                                        i4 = 0;
                                        String optString = jSONObject2.optString("fileUrl");
                                        int optInt = jSONObject2.optInt("width");
                                        int optInt2 = jSONObject2.optInt("height");
                                        JSONObject optJSONObject = jSONObject2.optJSONObject("thumbnail");
                                        if (optJSONObject != null) {
                                            str = optJSONObject.optString("url");
                                            i5 = optJSONObject.optInt("width");
                                            i4 = optJSONObject.optInt("height");
                                        }
                                        ImageItem trackInfo = new ImageItem();
                                        // path is set only when a thumbnail URL exists; url always
                                        // gets the full-size fileUrl.
                                        if (!str.isEmpty()) {
                                            trackInfo.path = str;
                                        }
                                        trackInfo.url = optString;
                                        trackInfo.width = optInt;
                                        trackInfo.height = optInt2;
                                        // Thumbnail dimensions win when the thumbnail height is
                                        // nonzero; otherwise the full size is used; otherwise the
                                        // ratio is 0. A 300x200 thumbnail gives 1.5. With no
                                        // thumbnail, a 1080x1920 image gives 0.5625.
                                        trackInfo.aspectRatio = i4 != 0 ? (double) i5 / i4 : optInt2 != 0 ? (double) optInt / optInt2 : 0.0d;
                                        // Holds the thumbnail URL when there is one, else the
                                        // full-size URL.
                                        newInstance.imageItems.add(!str.isEmpty() ? str : optString);
                                        arrayList.add(trackInfo);
                                    }
                                } catch (Exception e2) {
                                    FirebaseCrashlytics.getInstance().recordException(e2);
                                }
                            }
                            // The preview holds at most the first four images: six images give
                            // four previews, two give two.
                            for (int i7 = 0; i7 < Math.min(arrayList.size(), 4); i7++) {
                                arrayList2.add(arrayList.get(i7));
                            }
                        }
                        widgetUpdater = newInstance;
                    }
                    if (widgetUpdater != null) {
                        // Existing arguments are kept and extended, so whatever newInstance stored
                        // survives next to isEditMode.
                        Bundle arguments = widgetUpdater.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putBoolean("isEditMode", true);
                        widgetUpdater.setArguments(arguments);
                        // Links the editor back to the post it edits.
                        widgetUpdater.post = socialFeedItem;
                    }
                    if (widgetUpdater == null) {
                        return;
                    }
                    JSONArray jSONArray = socialFeedItem.planKeys;
                    // Only posts with plan keys set these fields: the first channel id (or null),
                    // each key copied as a string, topic off and audience required.
                    if (jSONArray != null && jSONArray.length() > 0) {
                        widgetUpdater.channelId = (socialFeedItem.channelIds == null || socialFeedItem.channelIds.isEmpty()) ? null : socialFeedItem.channelIds.get(0);
                        JSONArray jSONArray2 = socialFeedItem.planKeys;
                        for (int i8 = 0; i8 < jSONArray2.length(); i8++) {
                            widgetUpdater.selectedPlanKeys.add(jSONArray2.optString(i8));
                        }
                        widgetUpdater.topicEnabled = false;
                        widgetUpdater.audienceRequired = true;
                    }
                    // The editor is shown with an undefined browsing source.
                    mainPage2.showFragment(widgetUpdater, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
                    return;
                } else if (i != 1) {
                    return;
                } else {
                    // Uses the yes/no labels; the yes action is built around the post, and no
                    // callback is given for no.
                    DialogFactory.createSimpleDialog(mainPage2, mainPage2.getString(mb32r.musica.gratis.music.player.free.download.R.string.menu_delete), mainPage2.getString(mb32r.musica.gratis.music.player.free.download.R.string.feed_post_confirm_delete), mainPage2.getString(mb32r.musica.gratis.music.player.free.download.R.string.dialog_yes), mainPage2.getString(mb32r.musica.gratis.music.player.free.download.R.string.dialog_no), new androidx.core.app.a(socialFeedItem, 25), null).show();
                    return;
                }
            default:
                // Index 0 shares the user's profile, 1 creates a live room, 2 opens the profile
                // editor; other indices are ignored.
                NoFansDialogHolder noFansDialogHolder = (NoFansDialogHolder) this.target;
                MainPage mainPage3 = noFansDialogHolder.mainPage;
                if (i == 0) {
                    // Sharing needs both a user id and a user name; if either is empty, nothing
                    // happens.
                    if (!mainPage3.userId.isEmpty() && !mainPage3.userName.isEmpty()) {
                        // The shared text is the profile URL with the user id appended, and the
                        // subject is the formatted share_profile_detail string.
                        String str2 = "https://www.tunehub.example/user/" + mainPage3.userId;
                        String format = String.format(mainPage3.getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.share_profile_detail), mainPage3.userName);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", format);
                        intent.putExtra("android.intent.extra.TEXT", str2);
                        // On API 22 and later the chooser gets the IntentSender of a broadcast to
                        // ShareBroadcastReceiver, which is notified of the chosen target; earlier
                        // versions use a plain chooser.
                        if (Build.VERSION.SDK_INT >= 22) {
                            startActivityLogged(mainPage3, Intent.createChooser(intent, null, PendingIntent.getBroadcast(mainPage3, 0, new Intent(mainPage3, ShareBroadcastReceiver.class), 201326592).getIntentSender()));
                        } else {
                            startActivityLogged(mainPage3, Intent.createChooser(intent, null));
                            return;
                        }
                    }
                    return;
                } else if (i == 1) {
                    try {
                        // Sends the same payload, from library with endWhenLeave true, to
                        // DraritraManager2 as a "create" action and to event tracking as
                        // ClickCreateLiveRoom. Any exception ends the action silently.
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("from", "library");
                        jSONObject3.put("endWhenLeave", true);
                        DraritraManager2.getInstance().handleAction2(mainPage3, "create", jSONObject3);
                        MixerBoxUtils.trackEvent(mainPage3, "ClickCreateLiveRoom", jSONObject3);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else if (i != 2) {
                    return;
                } else {
                    mainPage3.openProfileEditor();
                    return;
                }
        }
    }

    /**
     * The configuration is ignored. The ready flag is set once initialization reports back, and a
     * banner asked for before (pendingBannerRefresh) is loaded now.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        InterstitialAdManager manager = (InterstitialAdManager) this.target;
        manager.pageReady = true;
        if (manager.pendingBannerRefresh) {
            manager.pendingBannerRefresh = false;
            manager.refreshBanner();
        }
    }

    @Override
    public void onRefresh() {
        PageFragment pageFragment = (PageFragment) this.target;
        // Clearing dataLoaded and hiding the empty view (8 is View.GONE) happen before any reload
        // starts.
        pageFragment.dataLoaded = false;
        pageFragment.emptyContentView.setVisibility(8);
        // With no pending request the page is fetched by name. Otherwise Home rebuilds its
        // recommendation JSON and other pages resend the stored one.
        if (pageFragment.pendingJson == null) {
            pageFragment.fetchPage(pageFragment.pageName);
            return;
        }
        if (pageFragment.pageName.equals("Home")) {
            pageFragment.pendingJson = MixerBoxUtils.buildRecommendationJson(pageFragment.getActivity());
        }
        pageFragment.loadPageRequest(pageFragment.pageName, "pageFragmentRefreshPage", pageFragment.pendingJson);
    }

    public static void startActivityLogged(Context context, Intent intent) {
        // The debug line is logged on every call, even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped rather than passed to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
