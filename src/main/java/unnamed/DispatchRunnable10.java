/*
 * Carries a kind selector, a target object and an integer code, and when run switches on kind to
 * choose both the cast applied to target and the action taken. Kind 0 clears stored login state
 * and shows a dialog, 1 reports and handles closing the current song, 2 collapses an episode
 * description, 3 toggles an empty hint, and any other kind logs a tab click. The target must have
 * the type its branch casts to, or run throws ClassCastException, and code is read differently in
 * each branch.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable10 implements Runnable {
   /**
    * Kinds 0 through 3 have their own cases; every other value falls to the tab-tracking default.
    */
   public final int kind;
   public final Object target;
   /**
    * Compared against error codes (kind 0), stored as addedTime and used in the listening ratio
    * (1), compared with 2 (2), tested for zero (3), or mapped to a tab name (default).
    */
   public final int code;

   @Override
   public final void run() {
      int kind = this.kind;
      String tab = "";
      int code = this.code;
      Object target = this.target;
      switch (kind) {
         case 0: {
            LoginBridge bridge = (LoginBridge)target;
            switch (code) {
               // these error codes require logging in again
               case 9001:
               case 9200:
               case 9805:
                  // Preferences are cleared before the dialog check, so the stored login state is
                  // reset even when the activity is finishing and no dialog appears.
                  PreferenceCache.putString(bridge, "useremail", "");
                  PreferenceCache.putString(bridge, "mbidtoken", "");
                  PreferenceCache.putString(bridge, "facebooktoken", "");
                  PreferenceCache.putBoolean(bridge, "isemaillogin", false);
                  PreferenceCache.putBoolean(bridge, "islogin", false);
                  PreferenceCache.putBoolean(bridge, "servererror", false);
                  Dialog reloginDialog = DialogFactory.createOkDialog(
                     bridge,
                     null,
                     bridge.getResources().getString(R.string.verification_error_and_relogin_alert_message),
                     bridge.getResources().getString(R.string.got_it),
                     new androidx.compose.ui.platform.a(bridge, 19)
                  );
                  if (!bridge.isFinishing()) {
                     reloginDialog.show();
                  }

                  return;
               // these error codes log the user out
               case 9201:
               case 9202:
               case 9203:
               case 9204:
               case 9206:
                  // Unlike the relogin group, this clears keyisfacebooklogin and leaves islogin,
                  // isemaillogin and servererror untouched.
                  PreferenceCache.putString(bridge, "useremail", "");
                  PreferenceCache.putString(bridge, "mbidtoken", "");
                  PreferenceCache.putString(bridge, "facebooktoken", "");
                  PreferenceCache.putBoolean(bridge, "keyisfacebooklogin", false);
                  Dialog logoutDialog = DialogFactory.createOkDialog(
                     bridge, null, bridge.getResources().getString(R.string.verification_error_and_logout_alert_message), bridge.getResources().getString(R.string.dialog_continue), new BannerLoadTask(bridge, 15)
                  );
                  if (!bridge.isFinishing()) {
                     logoutDialog.show();
                  }

                  return;
               default:
                  return;
            }
         }
         case 1: {
            MainPage page = (MainPage)target;
            SongItem item;
            String info;
            int mp3Ordinal;
            // Any exception here, such as a missing current song, ends the run before anything is
            // reported.
            try {
               item = page.playerBinder.getCurrentSong();
               // Written before serializing, so the JSON in info carries the new addedTime.
               item.addedTime = code;
               info = JsonMapper.instance.toJson(item);
               mp3Ordinal = AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal();
            } catch (Exception e) {
               return;
            }

            int source = item.source;
            String type;
            int iaaId;
            boolean acpsv2Enable;
            try {
               // MP3 sources get the label local, podcasts get podcast, and any other source an
               // empty string.
               type = source == mp3Ordinal ? "local"
                  : source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal() ? "podcast" : "";
               iaaId = page.getCloseInterstitialId(item.youtubeId, true);
               acpsv2Enable = AdConfig.getInstance().getAcpsv2Enable();
            } catch (Exception e) {
               return;
            }

            int episodeLength = item.episodeLength;
            // Reporting happens only with the acps v2 flag on; a failure while reporting still
            // lets the podcast handling below run unless the crash report also fails.
            if (acpsv2Enable) {
               try {
                  JSONObject object = new JSONObject();
                  object.put("type", type);
                  object.put("info", info);
                  object.put("currentTime", System.currentTimeMillis());
                  object.put("acpsClosePlayerIaa", PreferenceCache.getLong(0L, "KEY_ACPS_CLOSE_PLAYER_IAA", page));
                  object.put("closePlayerIaaCount", PreferenceCache.getInt(0, page, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"));
                  object.put("listeningDuration", item.downloadedTime);
                  object.put("likedPlaylist", page.getMessageStore().isPlaylistLiked(item.podcastImage));
                  object.put("isInterstitialReady", InterstitialAdManager.getInstance(page).canShowInterstitial("closePlayer"));
                  object.put("iaaId", iaaId);
                  if (source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                     // A negative threshold means it has not been loaded yet; it is read from
                     // preferences once and then kept on the page.
                     if (page.closePodcastIaaThresholdSec < 0) {
                        page.closePodcastIaaThresholdSec = PreferenceCache.getInt(0, page, "closepodcastiaathresholdsec");
                     }

                     PreferenceCache.putString(page, "lastpodcastcloseplayerId", item.youtubeId);
                     // more than a third of the episode (length in milliseconds) was listened to
                     object.put("canShowCommentPrompt", episodeLength > 0 && code * 1.0 / (episodeLength * 1.0 / 1000.0) > 0.33);
                     object.put("lastPromptId", PreferenceCache.getString(page, "lastepisodepromptid", ""));
                     object.put("lastPromptTime", PreferenceCache.getLong(0L, "lastpodcastprompttime", page));
                  }

                  Analytics.dispatchEvent(object, "closePlayer", false);
               } catch (Exception e) {
                  // If the crash report itself throws, run returns and skips the podcast handling
                  // below.
                  try {
                     FirebaseCrashlytics.getInstance().recordException(new JSONException("acps-v2 closeLocalPlayer error"));
                  } catch (Exception reportError) {
                     return;
                  }
               }
            }

            try {
               if (source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                  boolean canShowCommentPrompt;
                  // Same rule as the reported value: with episodeLength 600000 the divisor is 600,
                  // so code 210 gives 0.35 and true while code 180 gives 0.30 and false; a length
                  // of 0 or less gives false.
                  if (episodeLength > 0 && code * 1.0 / (episodeLength * 1.0 / 1000.0) > 0.33) {
                     canShowCommentPrompt = true;
                  } else {
                     canShowCommentPrompt = false;
                  }

                  if (page.closePodcastIaaThresholdSec < 0) {
                     page.closePodcastIaaThresholdSec = PreferenceCache.getInt(0, page, "closepodcastiaathresholdsec");
                  }

                  // The flag is read again here. With it on, onPodcastPlayerClosed runs only when
                  // iaaId is 0; with it off, a PodcastCloseTask runs on a new thread.
                  if (AdConfig.getInstance().getAcpsv2Enable()) {
                     if (iaaId == 0) {
                        page.onPodcastPlayerClosed(item, canShowCommentPrompt);
                     }
                  } else {
                     // With a threshold of 30, code 30 gives true and code 29 gives false.
                     boolean reachedThreshold = code >= page.closePodcastIaaThresholdSec;
                     new Thread(new PodcastCloseTask(page, item, canShowCommentPrompt, reachedThreshold)).start();
                  }
               }
            } catch (Exception e) {
            }

            return;
         }
         case 2: {
            PodcastEpisode episode = (PodcastEpisode)target;
            // Only values above 2 collapse the description to two lines, tag it TRUE and attach a
            // listener that receives code; smaller values leave the view unchanged.
            if (code > 2) {
               episode.holder.episodeDescription.setTag(Boolean.TRUE);
               episode.holder.episodeDescription.setMaxLines(2);
               episode.holder.episodeDescription.setOnClickListener(new TagClickListener(episode, code));
            }

            return;
         }
         case 3: {
            CommentsFragment2 fragment = ((PlaylistCommentsCallback)target).adapter;
            // 0 and 8 are View.VISIBLE and View.GONE, so the hint shows only when code is 0.
            if (code == 0) {
               fragment.emptyHint.setVisibility(0);
               return;
            }

            fragment.emptyHint.setVisibility(8);
            return;
         }
         default: {
            Fragment fragment = (PodcastFragment)target;
            // Code 0 maps to Podcast and 1 to MyPodcast; any other value leaves tab empty.
            if (code == 0) {
               tab = "Podcast";
            } else if (code == 1) {
               tab = "MyPodcast";
            }

            try {
               JSONObject object = new JSONObject();
               object.put("tab", tab);
               MixerBoxUtils.trackEvent(fragment.getActivity(), "ClickTab", object);
            } catch (Exception e) {
            }

            return;
         }
      }
   }

   /**
    * Parameters come as code, kind, target, not in field order; swapping code and kind still
    * compiles but picks the wrong branch.
    */
   public DispatchRunnable10(int code, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.code = code;
   }
}
