/*
 * Adapts one object to many unrelated callback interfaces. Each instance keeps a target and a
 * kind, and each callback casts target to the one type it works on, so a caller must pair an
 * instance with a matching target or a ClassCastException follows. Only run() branches on kind;
 * the other callbacks ignore it. Results leave mostly through side effects such as fragments,
 * shared preferences, databases, analytics calls or a TaskCompletionSource, not through return
 * values.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;

import com.android.volley.Response;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.safedk.android.utils.Logger;


import kotlin.UninitializedPropertyAccessException;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.BackDetectorView;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelegatingListener2 implements AudienceInvitationDialogFragment.InviteAudienceListener,
        Continuation,
        Response.Listener, SelectSongDialog2.SongSelectListener, DialogFactory.ItemSelectListener,
        HotSearchTagAdapter.OnTagClickListener, DialogFactory.ConfirmListener, SwipeRefreshLayout.OnRefreshListener,
        BackDetectorView.BackButtonListener, ThrowingRunnable {
   /**
    * Read only by run(): 16 selects the table clear, and any other value treats target as a
    * Cursor.
    */
   public final int kind;
   /**
    * The single receiver for every callback; its runtime type must match whichever interface
    * method is invoked on this instance.
    */
   public final Object target;

   public DelegatingListener2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Builds an analytics payload from the episode's mbId and guid, logs it on the main page, then
    * opens a new WidgetUpdater fragment for that episode.
    */
   @Override
   public final void onSongSelected(JSONObject episode) {
      FeedPostFragment fragment = (FeedPostFragment)this.target;
      JSONObject data = new JSONObject();

      try {
         data.put("podcastId", episode.optString("mbId"));
         data.put("guid", episode.optString("guid"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      MainPage mainPage = fragment.mainPage;
      WidgetUpdater.logEvent(mainPage, "FeedNewPostSelectObjectDone", "podcastEpisode", data);
      WidgetUpdater feedFragment = WidgetUpdater.newInstance(null, null, episode, null);
      // Draft text carries over only when the source fragment has some, so an empty draft never
      // overwrites the new fragment's value.
      if (!fragment.draftText.isEmpty()) {
         feedFragment.draftText = fragment.draftText;
      }

      fragment.mainPage.showFragment(feedFragment, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
   }

   /**
    * Only a positive confirmation writes the flag; a cancel leaves any stored value as it was.
    */
   @Override
   public final void onConfirmed(boolean confirmed) {
      Context context = (Context)this.target;
      if (confirmed) {
         PreferenceCache.putBoolean(context, "shouldshowplaytvhint", true);
      }

   }

   /**
    * Position 0 shares the user's profile, 1 creates a live room that ends when the user leaves
    * and logs the click, 2 opens library options, and any other position does nothing.
    */
   @Override
   public final void onItemSelected(int position) {
      ContinueItem item = (ContinueItem)this.target;
      MainPage mainPage = item.mainPage;
      if (position != 0) {
         if (position != 1) {
            if (position == 2) {
               mainPage.openLibraryOption();
            }
         } else {
            // Any exception from building params, the create action or tracking is swallowed, so a
            // failure leaves the user where they were.
            try {
               JSONObject params = new JSONObject();
               params.put("from", "library");
               params.put("endWhenLeave", true);
               DraritraManager2.getInstance().handleAction2(mainPage, "create", params);
               MixerBoxUtils.trackEvent(mainPage, "ClickCreateLiveRoom", params);
            } catch (Exception ignored) {
            }

         }
      } else {
         // Sharing happens only when both userId and userName are non-empty. Otherwise the selection
         // does nothing.
         String value = mainPage.userId;
         boolean isEmpty;
         if (value.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         if (!isEmpty) {
            value = mainPage.userName;
            if (value.length() == 0) {
               isEmpty = true;
            } else {
               isEmpty = false;
            }
            if (!isEmpty) {
               String shareUrl = "https://www.share-host.example/user/" + mainPage.userId;
               String subject = mainPage.getResources().getString(R.string.share_profile_detail);
               Object[] formatArgs = new Object[]{mainPage.userName};
               // The resource string is a format pattern whose placeholder is filled with the user
               // name.
               subject = String.format(subject, java.util.Arrays.copyOf(formatArgs, formatArgs.length));
               Intent shareIntent = new Intent("android.intent.action.SEND");
               shareIntent.setType("text/plain");
               shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
               shareIntent.putExtra("android.intent.extra.TEXT", shareUrl);
               // From API 22 the chooser overload taking an IntentSender lets
               // ShareBroadcastReceiver hear which target was chosen; older versions show the
               // plain chooser.
               if (Build.VERSION.SDK_INT >= 22) {
                  Intent receiverIntent = new Intent(mainPage, ShareBroadcastReceiver.class);
                  IntentSender sender = PendingIntent.getBroadcast(mainPage, 0, receiverIntent, 201326592).getIntentSender();
                  safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainPage, Intent.createChooser(shareIntent, null, sender));
               } else {
                  safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainPage, Intent.createChooser(shareIntent, (CharSequence)null));
               }
            }
         }

      }
   }

   /**
    * Shows the refresh spinner, then after 1200 ms runs a ScrollToEpisodeTask of kind 6 on the
    * current thread's looper.
    */
   @Override
   public final void onRefresh() {
      MbNowSearchFragment fragment = (MbNowSearchFragment)this.target;

      int defaultValue = MbNowSearchFragment.DEFAULT_VALUE;
      WebViewBinding binding = fragment.binding;
      // A null binding is reported as an UninitializedPropertyAccessException naming binding,
      // rather than a NullPointerException on the next line.
      if (binding == null) {
         throw new UninitializedPropertyAccessException("binding");
      } else {
         binding.swipeRefresh.setRefreshing(true);
         Looper looper = Looper.myLooper();
         (new Handler(looper)).postDelayed((Runnable)(new ScrollToEpisodeTask(fragment, 6)), 1200L);
      }
   }

   /**
    * Reads up to three optional sections of the response and writes them to the library's shared
    * preferences; every key and file name is looked up from string resources through StringKeys. A
    * null response writes nothing.
    */
   @Override
   public final void onResponse(Object response) {
      AcpsRequest request = (AcpsRequest)this.target;
      JSONObject response1 = (JSONObject) response;
      kotlin.jvm.internal.Intrinsics.stringPlus("Get IAA, response = ", response1);
      InstallAppCallback callback = (InstallAppCallback)request.callback;
      Activity activity = (Activity) callback.activity;
      AcpsWebHelper.UrlLoadingClient mAcpsClient = (AcpsWebHelper.UrlLoadingClient) callback.listener;
      if (response1 != null) {
         SharedPreferences preferences;
         JSONObject iaaJson = response1.optJSONObject(activity.getString(StringKeys.iaa_json_name));
         // The history string inside the IAA object is saved before AdSlots.handleIaa runs on the
         // same object.
         if (iaaJson != null) {
            preferences = activity.getSharedPreferences(activity.getString(StringKeys.lib_shared_pref_name), 0);
            preferences.edit().putString(activity.getString(StringKeys.iaa_history_json_name),
                    iaaJson.optString(activity.getString(StringKeys.iaa_history_json_name))).apply();
            AdSlots.handleIaa(activity, mAcpsClient, iaaJson);
         }

         JSONObject settingIaaJson = response1.optJSONObject(activity.getString(StringKeys.setting_iaa_json_name));
         settingIaa: {
            // A missing settings section resets the stored id to -1 and the url and title to null.
            if (settingIaaJson == null) {
               preferences = activity.getSharedPreferences(activity.getString(StringKeys.lib_shared_pref_name), 0);
               preferences.edit().putInt(activity.getString(StringKeys.pref_key_setting_iaa_id), -1).putString(activity.getString(StringKeys.pref_key_setting_iaa_url), (String)null).putString(activity.getString(StringKeys.pref_key_setting_iaa_title), (String)null).apply();
            } else {
               IaaTypes.IaaConfig setting = IaaSettingsKt.buildIaaConfig(settingIaaJson, activity);
               // When buildIaaConfig returns null nothing is written, so the previously stored
               // settings stay.
               if (setting != null) {
                  preferences = activity.getSharedPreferences(activity.getString(StringKeys.lib_shared_pref_name), 0);
                  // Falls back to -1 when the id key is absent.
                  int id = settingIaaJson.optInt(activity.getString(StringKeys.iaa_id), -1);
                  String title = settingIaaJson.optString(activity.getString(StringKeys.iaa_title));
                  android.util.Pair<Boolean, String> imageAndUrl;
                  // IaaSettings is stored as an image with a null url; UrlSettings is stored as
                  // non-image with its url.
                  if (setting instanceof IaaSettings) {
                     imageAndUrl = new android.util.Pair<>(Boolean.TRUE, null);
                  } else {
                     // Settings of any other kind are not stored
                     if (!(setting instanceof UrlSettings)) {
                        // Leaving the labeled block still lets the install-apps check below run.
                        break settingIaa;
                     }
                     imageAndUrl = new android.util.Pair<>(Boolean.FALSE, ((UrlSettings) setting).url);
                  }
                  boolean isImage = (Boolean) imageAndUrl.first;
                  String url = (String) imageAndUrl.second;
                  // An image ad stores its own settings; a web page ad is stored by its url below.
                  if (setting instanceof IaaSettings) {
                     ((IaaSettings) setting).save(activity, preferences);
                  }
                  // Written after IaaSettings.save, so for an image setting the url stored here is
                  // null; for a UrlSettings it is that setting's url.
                  preferences.edit().putInt(activity.getString(StringKeys.pref_key_setting_iaa_id), id).putBoolean(activity.getString(StringKeys.pref_key_IsImageIaa), isImage).putString(activity.getString(StringKeys.pref_key_setting_iaa_url), url).putString(activity.getString(StringKeys.pref_key_setting_iaa_title), title).apply();
               }
            }
         }

         // Only a present key overwrites the stored app id list; when it is absent the old list is
         // kept.
         if (response1.has(activity.getString(StringKeys.need_check_install_apps))) {
            String installApps = response1.optString(activity.getString(StringKeys.need_check_install_apps));
            preferences = activity.getSharedPreferences(activity.getString(StringKeys.lib_shared_pref_name), 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(activity.getResources().getString(StringKeys.iaa_app_ids), installApps);
            editor.apply();
         }
      }
   }

   /**
    * Copies the task's outcome into target's TaskCompletionSource; the try methods return false
    * instead of throwing if it is already complete. A failed task with no exception leaves the
    * source untouched. Returns null, so a task chained through this continuation resolves to null.
    */
   @Override
   public final Object then(Task task) {
      TaskCompletionSource task2 = (TaskCompletionSource) this.target;

      if (task.isSuccessful()) {
         task2.trySetResult(task.getResult());
      } else {
         if (task.getException() != null) {
            task2.trySetException(task.getException());
         }
      }

      return null;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      switch (kind) {
         case 16:
            SQLiteDatabase database = ((MessageStore)this.target).database;
            // Skipping a closed database avoids the IllegalStateException that a delete on it
            // would throw.
            if (database.isOpen()) {
               // A null where clause deletes every row of the table.
               database.delete("tableSavedPODCAST", null, null);
            }
            break;
         default:
            ((Cursor)this.target).close();
      }
   }

   /**
    * Logs the call, then starts the activity; a null intent returns after logging without starting
    * anything.
    */
   public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      context.startActivity(intent);
   }

   /**
    * Passes the invite through unchanged to target as a RoomFragment.
    */
   @Override
   public final void onAudienceInvited(int i, String str, String str2) {
      ((RoomFragment) target).onAudienceInvited(i, str, str2);
   }

}
