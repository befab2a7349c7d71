/*
 * Handles a click on the main page by running one of four actions chosen by the id given at
 * construction. Those actions are showing the home tab, showing the draritra tab after pausing
 * playback, logging a banner click and opening the account connect screen, or opening comments.
 * Beyond that id and the main page it acts on, the listener keeps no state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.PlaybackSource;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainPageClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is home, 1 is draritra, 2 is the connect banner, and any
     * other value opens comments.
     */
    public final int actionId;
    public final MainPage mainPage;

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        MainPage mainPage = this.mainPage;
        switch (actionId) {
            case 0:
                {
                    int flag = MainPage.instanceFlag;
                    mainPage.selectTab("home");
                    // The tab is stored under "lasttab" as its enum ordinal, so reordering TabType
                    // changes which tab a stored value refers to.
                    PreferenceCache.putInt(AppUtils.TabType.TAB_HOME.ordinal(), mainPage, "lasttab");
                    mainPage.showPage("home");
                    mainPage.setOverlayVisible(false);
                    mainPage.onHomeTabSelected();
                    return;
                }
            case 1:
                {
                    int flag = MainPage.instanceFlag;
                    mainPage.selectTab("draritra");
                    // Uses the same key as the home branch, so the social feed ordinal replaces
                    // whatever tab was stored before.
                    PreferenceCache.putInt(AppUtils.TabType.TAB_SOCIAL_FEED.ordinal(), mainPage, "lasttab");
                    mainPage.showPage("draritra");
                    mainPage.setOverlayVisible(false);
                    // Playback is paused before opening the draritra. The window player is paused
                    // only when it is the current source; otherwise the bound service is paused if
                    // playing.
                    if (mainPage.isWindowPlayerActive()) {
                        MixerBoxMusicPlayerService service = mainPage.playerBinder.getService();
                        PlaybackSource currentService = service.currentService();
                        WindowMusicService.PlayerBinder windowPlayer = service.windowConnectionState;
                        if (currentService == windowPlayer && windowPlayer != null) {
                            windowPlayer.pause();
                        }
                    } else {
                        MixerBoxMusicPlayerService.PlayerBinder binder = mainPage.playerBinder;
                        if (binder != null) {
                            int serviceFlag = MixerBoxMusicPlayerService.ZERO_PLACEHOLDER;
                            if (binder.getService().isCurrentServicePlaying()) {
                                mainPage.playerBinder.getService().pausePlayback();
                            }
                        }
                    }
                    DraritraManager2.getInstance().handleAction2(mainPage, null, null);
                    return;
                }
            case 2:
                {
                    int flag = MainPage.instanceFlag;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("action", "click");
                        // A JSONException from building or tracking the event is swallowed, so the
                        // connect screen still opens even without the log entry.
                        MixerBoxUtils.trackEvent(mainPage, "AuthConnectMbIdBlockBanner", object);
                    } catch (JSONException unused) {}
                    Intent intent = new Intent(mainPage, MbIdConnectActivity.class);
                    // The ConnectionType constant travels under the key "from" as a Serializable
                    // extra, which every enum is.
                    intent.putExtra("from", MbIdConnectActivity.ConnectionType.AUTH_CONNECT_PROMOTION_BANNER);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainPage, intent);
                    return;
                }
            // Reached for every id other than 0, 1 and 2, negative values included.
            default:
                {
                    int index = CommentsFragment2.DEFAULT_INDEX;
                    mainPage.openComments();
                    return;
                }
        }
    }

    /**
     * The id is fixed here, so one listener instance always performs the same action.
     */
    public MainPageClickListener(int actionId, MainPage mainPage) {
        this.actionId = actionId;
        this.mainPage = mainPage;
    }

    /**
     * Logs the call, then starts the activity from the given context. A null intent returns after
     * logging without starting anything. The intent built in onClick is never null, so that call
     * always starts the connect screen.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
