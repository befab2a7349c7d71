/*
 * Bridges the main page to a live-room SDK. registerListeners hands the SDK its callbacks and sets
 * the fragment container, which showFragment needs, so it must run first. handleAction2 pauses
 * local music, then makes sure a usable identity token exists: with none it requests one and the
 * init callback starts the SDK, near expiry it requests one and the update callback passes it on,
 * otherwise it forwards the action at once. Each path that gets a token ends in showFragment,
 * which adds or reveals the SDK fragment. Token, expiry and user data are static; room and
 * fragment state belong to the instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.ui.main.fragments.MainFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.PlaybackSource;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Singleton linking the page to the Draritra SDK. Token and user state are static and shared by
 * all callers.
 */
public final class DraritraManager2 {
   public static Bitmap bitmap = null;
   public static String clientUserId = "";
   public static String identityToken = "";
   public static DraritraManager2 instance;
   public String roomTitle;
   /**
    * Absolute expiry in epoch milliseconds; -1 means unknown, which turns off the refresh check in
    * handleAction2.
    */
   public static long tokenExpiryMillis = -1L;
   public static boolean enabled = true;
   public MainFragment fragment = null;
   public int containerId;
   public String roomId;
   public boolean joined = false;

   /**
    * Styles the view by the page's follow state, stores that state as a Boolean tag, then attaches
    * a click listener carrying the user's details. The instanceof test fails only for a null page,
    * which leaves the view untouched.
    */
   public static void bindFollowButton(TextView view, String userId, String userName, String userImage, String description, String source, MainPage page, DraritraManager2 manager) {
      if (page instanceof MainPage) {
         if (page.isFollowing(userId)) {
            view.setTag(true);
            view.setText(page.getResources().getString(R.string.following));
            view.setTextColor(page.getResources().getColor(R.color.cr_blue));
            view.setBackground(page.getResources().getDrawable(R.drawable.cr_color_capsule_stroke_blue));
         } else {
            view.setTag(false);
            view.setText(page.getResources().getString(R.string.follow));
            view.setTextColor(page.getResources().getColor(R.color.white));
            view.setBackground(page.getResources().getDrawable(R.drawable.cr_color_capsule_blue));
         }

         view.setOnClickListener(new FollowClickListener4(view, userId, userName, description, userImage, source, page));
      }

   }

   /**
    * Created on the first call; later calls return the same object.
    */
   public static DraritraManager2 getInstance() {
      if (instance == null) {
         instance = new DraritraManager2();
      }

      return instance;
   }

   /**
    * Opens the subscription page in a web-view bottom sheet and logs a click event. The sheet is
    * shown only if the context's activity isn't finishing, but the event is logged either way; any
    * exception, including a context that isn't an Activity, is recorded to Crashlytics and
    * swallowed.
    */
   public static void showSponsorDialog(Context context, String subscriptionUrl, String podcastId, String podcastName, String redirectFrom, MainPage page) {
      try {
         Dialog dialog = DialogFactory.createWebViewBottomSheet(context, subscriptionUrl, page.getResources().getString(R.string.close_page), podcastId, podcastName, "Draritra");
         page.isFinishing();
         if (!((Activity)context).isFinishing()) {
            dialog.show();
         }

         JSONObject event = new JSONObject();
         event.put("mbId", podcastId);
         event.put("podcastId", podcastId);
         event.put("subscriptionUrl", subscriptionUrl);
         event.put("podcastName", podcastName);
         event.put("redirectFrom", redirectFrom);
         MixerBoxUtils.trackEvent(page, "clickSponsorPodcast", event);
      } catch (Exception e) {
         e.getMessage();
         FirebaseCrashlytics.getInstance().recordException(e);
      }

   }

   /**
    * Must run before showFragment, which adds the fragment into the container id stored here.
    */
   public final void registerListeners(MainPage page) {
      this.containerId = R.id.draritra_fragment_container;
      DraritraSDK.getInstance().setClientUserInfoInterface(new DraritraUserInfo(this, page));
      DraritraSDK.getInstance().setEventListener(new DraritraEventCallback(this, page));
      DraritraSDK.getInstance().setLifecycleListener(new DraritraLifecycleCallback());
      DraritraSDK.getInstance().setClientConfigInterface(new DraritraConfigProvider());
      DraritraSDK.getInstance().setAnalysisListener(new AnalysisLogger());
      DraritraSDK.getInstance().setNotificationListener(new DraritraNotificationListener(this, page));
      DraritraSDK.getInstance().setPodcasterInterface(new PodcasterSection(this, page));
   }

   /**
    * Clears the token, expiry and user data so the next handleAction2 requests a fresh token;
    * joined and the room fields are kept.
    */
   public final void reset() {
      identityToken = "";
      bitmap = null;
      clientUserId = "";
      tokenExpiryMillis = -1L;
      this.fragment = null;
   }

   /**
    * Leaves the room in the SDK before clearing the local room state.
    */
   public final void leaveRoom2() {
      DraritraSDK.getInstance().leaveRoom();
      this.joined = false;
      this.roomTitle = "";
      this.roomId = "";
   }

   /**
    * Does nothing while the page isn't in the foreground. The fragment is added under the tag
    * crTag only if it isn't attached and no fragment holds that tag; otherwise it is shown.
    */
   public final void showFragment(MainPage page) {
      if (page.isForeground()) {
         this.fragment = DraritraSDK.getInstance().getFragment();
         FragmentManager fragmentManager = page.getSupportFragmentManager();
         if (!this.fragment.isAdded() && fragmentManager.findFragmentByTag("crTag") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this.containerId, this.fragment, "crTag");
            transaction.commit();
         } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(this.fragment);
            transaction.commit();
         }

      }
   }

   public final void handleAction2(MainPage page, String action, JSONObject data) {
      // Pause music playback before entering the room
      try {
         // With the window player active, it is paused only when it is the current playback
         // source; otherwise the main service is paused if it is playing.
         if (page.isWindowPlayerActive()) {
            MixerBoxMusicPlayerService service = page.playerBinder.getService();
            PlaybackSource currentSource = service.currentService();
            WindowMusicService.PlayerBinder windowPlayer = service.windowConnectionState;
            if (currentSource == windowPlayer && windowPlayer != null) {
               windowPlayer.pause();
            }
         } else {
            MixerBoxMusicPlayerService.PlayerBinder binder = page.playerBinder;
            if (binder != null) {
               int playbackMode = MixerBoxMusicPlayerService.ZERO_PLACEHOLDER;
               if (binder.getService().isCurrentServicePlaying()) {
                  page.playerBinder.getService().pausePlayback();
               }
            }
         }
      } catch (Exception e) {
         // A failed pause is recorded and doesn't stop the room from opening.
         FirebaseCrashlytics.getInstance().recordException(e);
      }

      // Fetch a token first, or refresh it when it expires within a minute
      if (identityToken.isEmpty()) {
         MixerBoxApi.getIgnoringResult(MixerBoxApi.identityTokenUrl(), new IdentityTokenInitCallback(page, page, action, page, this, data));
      } else if (tokenExpiryMillis > 0L && Calendar.getInstance().getTimeInMillis() > tokenExpiryMillis - 60000L) {
         MixerBoxApi.getIgnoringResult(MixerBoxApi.identityTokenUrl(), new IdentityTokenUpdateCallback(page, page, action, page, this, data));
      } else {
         if (action != null) {
            data.toString();
            DraritraSDK.getInstance().handleAction(page, action, data);
         }

         // With a current token the fragment is shown at once; the two request paths show it from
         // their callbacks instead.
         this.showFragment(page);
      }

   }
}
