/*
 * Keeps a queue of popup requests, stored as a Gson JSON list in the "popupdialogrequests"
 * preference, and shows one request at a time. enqueue adds a request, or moves an existing
 * request of the same type to the front. showNext first checks the global gates, then filters the
 * stored list by flag bits and picks one request. It hands that request to showRequest, and after
 * a successful show it removes the request and saves the list again. showRequest builds the popup
 * for the request's type and records it in the static fields dialogShowing, currentDialog and
 * currentType, which isDialogShowing and dismissCurrent read. Unless a branch returns early, it
 * then logs a "PopupDialog" tracking event.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopupDialogManager {
  /**
   * Set to true by showRequest and reset only by the shared dismiss listener. While it is true,
   * showNext returns at once. The IAA and offline-hint branches never set it.
   */
  public static boolean dialogShowing = false;
  /**
   * Holds the last Dialog or WidgetTutorialDialog weakly, so a finished activity's window can
   * still be collected. A cleared reference reads as nothing showing.
   */
  public static WeakReference<Object> currentDialog = null;
  /**
   * The type of the request behind currentDialog. It is not cleared on dismiss, so isDialogShowing
   * also checks isShowing.
   */
  public static DialogType currentType = null;

  /**
   * One queued entry, persisted through Gson field by field. flags is a bit mask matched against
   * the flags argument of showNext, and bit 4 makes the entry match any flags value. data is
   * optional JSON text that is merged into the tracking event.
   */
  public static final class PopupRequest {
    public final DialogType type;
    public final int flags;
    public final String data;

    public PopupRequest(DialogType type, int flags, String data) {
      this.type = type;
      this.flags = flags;
      this.data = data;
    }
  }

  /**
   * The persisted JSON stores these constants by name, so renaming a constant changes how already
   * stored requests read back.
   */
  public enum DialogType {
    DIALOG_FAST_BROWSE,
    DIALOG_WIDGET_TUTORIAL,
    DIALOG_REVIEW_PROMPT,
    DIALOG_FORCE_UPDATE,
    DIALOG_OPTIONAL_UPDATE,
    DIALOG_NO_OVERLAY,
    DIALOG_PLAYER_NOTE_FIRST_LEAVE,
    DIALOG_PLAYER_NOTE_GENERAL,
    DIALOG_TYPE_IAA,
    DIALOG_TYPE_IAA_FROM_BUNDLE,
    DIALOG_OFFLINE_HINT,
    DIALOG_PROMOTE_ALIAS,
    DIALOG_NO_NETWORK_REPEAT_HINT,
    DIALOG_TRY_LOCK_SCREEN,
    DIALOG_NO_OVERLAY_HINT,
    DIALOG_READ_EXTERNAL_STORAGE_HINT,
    DIALOG_SHORT_NO_OVERLAY_HINT,
    DIALOG_DAILY_PUSH;
  }

  /**
   * Returns a new empty list when context is null or nothing is stored. Otherwise it returns the
   * parsed list, which callers change and write back with putString.
   */
  public static ArrayList<PopupRequest> loadRequests(Context context) {
    String payload;
    ArrayList<PopupRequest> out;

    out = new ArrayList<>();

    if (context == null)
      return out;

    payload = PreferenceCache.getString(context, "popupdialogrequests", "");

    if (!payload.isEmpty()) {
      Type type;
      Gson gson;

      // The anonymous TypeToken subclass keeps the element type ArrayList<PopupRequest> past
      // erasure, so Gson builds PopupRequest objects instead of generic maps.
      type = new TypeToken<ArrayList<PopupRequest>> () {}.getType();
      gson = new Gson();
      out = gson.fromJson(payload, type);
    }

    return out;
  }

  /**
   * Returns true only when the held object still exists, is a Dialog, is on screen, and was
   * recorded with the same type. A cleared reference, a non-Dialog object or a different type
   * gives false.
   */
  public static boolean isDialogShowing(DialogType type) {
    Object current;

    if (currentDialog == null)
      return false;

    current = currentDialog.get();
    if (current == null)
      return false;

    if (!(current instanceof Dialog))
      return false;

    if (!((Dialog)current).isShowing())
      return false;

    if (currentType == null || currentType != type)
      return false;

    return true;
  }

  /**
   * Keeps at most one request per type. An existing request is moved to the front with its old
   * flags and data, and the new flags and data are dropped. Example: with [A, B, C] stored,
   * enqueue of B gives [B, A, C], and enqueue of a new D gives [A, B, C, D]. With a null context
   * nothing is saved.
   */
  public static void enqueue(Context context, DialogType type, int flags, String data) {
    PopupRequest request;
    ArrayList<PopupRequest> requests;
    int index;
    int i;

    requests = loadRequests(context);

    // The labelled loop runs a single pass: it finds the first index with the same type, or leaves
    // index at -1.
    search:
    while (true) {
      for (i = 0, index = -1; i < requests.size(); ++i) {
        if (requests.get(i).type != type)
          continue;
        index = i;
        break search;
      }
      break;
    }

    if (index < 0) {
      request = new PopupRequest(type, flags, data);
      requests.add(request);
    } else {
      request = requests.get(index);
      requests.remove(index);
      requests.add(0, request);
    }

    if (context != null)
      PreferenceCache.putString(context, "popupdialogrequests", new Gson().toJson(requests));
  }

  /**
   * Does not clear currentDialog or currentType. dialogShowing goes back to false only through the
   * dismiss listener attached in showRequest.
   */
  public static void dismissCurrent() {
    Object current;
    WidgetTutorialDialog tutorial;

    if (currentDialog == null)
      return;

    current = currentDialog.get();
    if (current == null)
      return;

    // A tutorial is handled as a wrapper: its inner dialog is dismissed and each animator that
    // exists is cancelled, so no animation keeps running after the dialog is gone.
    if (current instanceof WidgetTutorialDialog) {
      tutorial = (WidgetTutorialDialog)current;

      if (tutorial.dialog != null &&
        tutorial.dialog.isShowing()) {
        tutorial.dialog.dismiss();
      }

      if (tutorial.handAnimator != null)
        tutorial.handAnimator.cancel();

      if (tutorial.handDotAnimator != null)
        tutorial.handDotAnimator.cancel();

      if (tutorial.uiAnimator != null)
        tutorial.uiAnimator.cancel();

      if (tutorial.widgetListAnimator != null)
        tutorial.widgetListAnimator.cancel();

      if (tutorial.widgetOthersAnimator != null)
        tutorial.widgetOthersAnimator.cancel();

      return;
    }

    if (current instanceof Dialog &&
      ((Dialog)current).isShowing()) {
      ((Dialog)current).dismiss();
    }
  }

  /**
   * flags selects which stored requests qualify, and a value of exactly 2 shows nothing. With
   * unpack set, the stored order is reversed before a request is chosen. At most one request is
   * shown per call.
   */
  public static void showNext(Context _context, int flags, boolean unpack) {
    final Context context;
    ArrayList<PopupRequest> requests;
    ArrayList<PopupRequest> filtered;

    if (dialogShowing)
      return;

    // An ad shown through AcpsWebHelper blocks every popup. The IAA branches never set
    // dialogShowing, so this check is what keeps other popups away while an ad is up.
    if (AcpsWebHelper.INSTANCE.isAdLoaded())
      return;

    if (HintBubble.isShowing())
      return;

    context = _context;

    // A MainPage that is not yet RESUMED, or is already past it, cannot host a dialog, so the
    // queue is left untouched for a later call.
    if (context instanceof MainPage &&
      !((MainPage)context).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
      return;
    }

    if (context instanceof MainPage &&
      ((MainPage)context).isRequestInProgress) {
      return;
    }

    if (flags == 2)
      return;

    requests = loadRequests(_context);
    filtered = new ArrayList<>();
    PopupRequest iaa;
    iaa = null;

    for (PopupRequest request : requests) {
      // A request qualifies if it shares any bit with flags or carries bit 4. Example with flags
      // 1: request flags 3 and 4 qualify, request flags 2 does not.
      if ((request.flags & flags) == 0 &&
        (request.flags & 4) == 0) {
        continue;
      }

      // Inserting each request at index 0 reverses the order. Example: stored [A, B, C] becomes
      // [C, B, A].
      if (unpack)
        filtered.add(0, request);
      else
        filtered.add(request);

      // A qualifying IAA request wins over every other request and skips all the checks below. If
      // there were several, the last one seen would be used.
      if (request.type == DialogType.DIALOG_TYPE_IAA)
        iaa = request;
    }

    if (filtered.size() > 0) {
      Iterator<PopupRequest> iterator;
      PopupRequest request;
      boolean valid;

      // Without a pending IAA request, pick the first request that can be shown right now
      if (iaa == null) {
        iterator = filtered.iterator();

        scan:
        while (true) {
          while (true) {
            if (!iterator.hasNext())
              break scan;

            request = iterator.next();
            // While the mini player is showing, every request is rejected, and the scan ends with
            // nothing chosen.
            if (context instanceof MixerBoxMusicPlayerService) {
              if (((MixerBoxMusicPlayerService)context).miniPlayer.showing) {
                valid = false;
              } else {
                valid = true;
              }
            } else if (context instanceof MainPage) {
              if (((MainPage)context).playerBinder != null &&
                ((MainPage)context).playerBinder.getService().miniPlayer.showing) {
                valid = false;
              } else {
                valid = true;
              }
            } else
              valid = true;

            // The general player note needs a window connection, and is shown only while the
            // window player is the active one; other contexts always pass.
            if (valid &&
              request.type == DialogType.DIALOG_PLAYER_NOTE_GENERAL) {
              if (context instanceof MixerBoxMusicPlayerService) {
                if (((MixerBoxMusicPlayerService)context).windowConnectionState != null) {
                  valid = ((MixerBoxMusicPlayerService)context).isWindowPlayerActive();
                } else
                  valid = false;
              } else if (context instanceof MainPage) {
                if (((MainPage)context).playerBinder != null &&
                  ((MainPage)context).playerBinder.getService().windowConnectionState != null) {
                  valid = ((MainPage)context).playerBinder.getService().isWindowPlayerActive();
                } else
                  valid = false;
              } else {
                valid = true;
              }
            }

            // The offline hint is shown through MainPage.showGuidance, so only a MainPage context
            // can take it.
            if (valid &&
              request.type == DialogType.DIALOG_OFFLINE_HINT) {
              valid = context instanceof MainPage;
            }

            // The alias promotion needs a MainPage with no aliases, where a null list counts as
            // none. The current fragment must also be a SongFragment whose playlist source equals
            // the general source ordinal.
            if (valid &&
              request.type == DialogType.DIALOG_PROMOTE_ALIAS) {
              if (context instanceof MainPage) {
                if (((MainPage)context).aliases != null)
                  valid = ((MainPage)context).aliases.size() == 0;
                else
                  valid = true;
                if (valid) {
                  valid = ((MainPage)context).pageNavigator.getCurrentFragment() instanceof SongFragment;
                  if (valid) {
                    valid = ((SongFragment)((MainPage)context).pageNavigator.getCurrentFragment()).playlist.source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal();
                  }
                } else
                  valid = false;
              } else
                valid = false;
            }

            // The inner loop ends either here with a valid request, or through break scan when the
            // list runs out. In the second case iaa stays null and nothing is shown.
            if (valid) break;
          }

          // The chosen request is stored in iaa, so one path below shows either the IAA request or
          // the first valid request.
          iaa = request;
          break;
        }
      }

      // The request is removed and the list saved only if showRequest returns without throwing. An
      // exception leaves the request queued for the next call. A branch that returns early still
      // counts as shown and is removed. remove matches by identity, which works because filtered
      // holds the same objects as requests.
      if (iaa != null) {
        try {
          showRequest(context, iaa);
          requests.remove(iaa);

          if (context != null)
            PreferenceCache.putString(context, "popupdialogrequests", new Gson().toJson(requests));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Each type has its own branch. Most branches build a dialog through DialogFactory, attach the
   * shared dismiss listener, show the dialog and record it in the static fields. Types without a
   * branch, such as PLAYER_NOTE_FIRST_LEAVE and PROMOTE_ALIAS, and an IAA request from a context
   * that is not a MainPage, only log the event with desc "Undefined".
   */
  public static void showRequest(final Context context, PopupRequest request) {
    Dialog dialog;
    JSONObject whenObj;
    Runnable style;
    WindowManager windowManager;
    Display display;
    Point point;
    int width;
    WindowManager.LayoutParams layoutParams;
    WidgetTutorialDialog tp;
    Runnable permissionClickListener;
    Runnable updateClickListener;
    Runnable cancelClickListener;
    Runnable overlayPermissionListener;
    Runnable settingsClickListener;
    Runnable overlayClickListener;
    DialogInterface.OnDismissListener dismissListener;
    String desc;
    Bundle bundle;
    ArrayList<PushMessage> messages;
    PushMessage message;
    String msgTitle;
    String msgBody;
    String ctaTxt;
    Runnable showGuidance;
    Runnable runnable;

    // One listener is shared by every dialog built here. It only resets dialogShowing.
    dismissListener = new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        dialogShowing = false;
      }
    };

    // Label sent as dialogType in the tracking event at the end. It stays "Undefined" when no
    // branch matches.
    desc = "Undefined";
    if (request.type == DialogType.DIALOG_FAST_BROWSE) {
      dialog = DialogFactory.createOkDialog(context, context.getResources().getString(R.string.fast_browse), context.getResources().getString(R.string.fast_browse_hint), context.getResources().getString(R.string.dialog_ok), null);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "fastBrowseHint";
    } else if (request.type == DialogType.DIALOG_WIDGET_TUTORIAL) {
      tp = new WidgetTutorialDialog(context);
      if (tp.dialog != null) {
        tp.dialog.setOnDismissListener(dismissListener);
      }

      // The tutorial is shown only while its own activity is alive. Its animation task starts 500
      // ms after the show.
      Context tutorialContext = tp.contextRef.get();
      if (tutorialContext != null &&
        !((Activity)tutorialContext).isFinishing()) {
        tp.dialog.show();
        tp.handler.postDelayed(new TutorialAnimationTask(tp), 500);
      }

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)tp);
      currentType = request.type;
      desc = "widgetTutorial";
    } else if (request.type == DialogType.DIALOG_REVIEW_PROMPT) {
      // Passes the last rated version from preferences, or -1 when none is stored.
      dialog = DialogFactory.showAppRatingDialog(PreferenceCache.getInt(-1, context, "lastrateversion"), context);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "reviewPrompt";
    } else if (request.type == DialogType.DIALOG_FORCE_UPDATE) {
      dialog = DialogFactory.createOkDialog(context, null, context.getResources().getString(R.string.update_msg_force), context.getResources().getString(R.string.dialog_ok), new PopupDialogAction(context, null, 0));
      // Not cancelable, so the user must press the single button to leave it.
      dialog.setCancelable(false);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "forceUpdate";
    } else if (request.type == DialogType.DIALOG_OPTIONAL_UPDATE) {
      updateClickListener = new PopupDialogAction(context, null, 0);
      cancelClickListener = new PopupDialogAction(context, null, 3);
      dialog = DialogFactory.createSimpleDialog(context, null, context.getResources().getString(R.string.update_msg_ask), context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel), updateClickListener, cancelClickListener);
      dialog.setCancelable(false);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "optionalUpdate";
    } else if (request.type == DialogType.DIALOG_NO_OVERLAY) {
      overlayPermissionListener = new PopupDialogAction(context, null, 3);
      settingsClickListener = new PopupDialogAction(context, null, 1);
      dialog = DialogFactory.createSimpleDialog(context, null, context.getResources().getString(R.string.error_no_system_overlay_permission), context.getResources().getString(R.string.settings), context.getResources().getString(R.string.dialog_cancel), settingsClickListener, overlayPermissionListener);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "noOverlay";
    } else if (request.type == DialogType.DIALOG_NO_OVERLAY_HINT) {
      String positiveButtonText = context.getResources().getString(R.string.settings);
      String negativeButtonText = context.getResources().getString(R.string.later);

      style = new PopupDialogAction(context, null, 1);
      windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
      display = windowManager.getDefaultDisplay();
      point = new Point();
      display.getSize(point);
      // The image dialog is 90% of the display width, multiplied before the integer division.
      // Example: 1080 px gives 1080 * 90 / 100 = 972.
      width = point.x * 90 / 100;

      dialog = DialogFactory.createImageDialog(context, null, positiveButtonText, negativeButtonText, 2131231421, "", style, null, width);

      // Shown only when the activity is not finishing, and recorded as showing only when it is on
      // screen.
      if (context instanceof Activity &&
        !((Activity)context).isFinishing()) {
        dialog.show();
      }

      // The width is set on the window after show. A null attribute set is replaced by a
      // WRAP_CONTENT one before the width is applied.
      layoutParams = dialog.getWindow().getAttributes();
      if (layoutParams == null)
        layoutParams = new WindowManager.LayoutParams(
          WindowManager.LayoutParams.WRAP_CONTENT,
          WindowManager.LayoutParams.WRAP_CONTENT);

      layoutParams.width = width;
      dialog.getWindow().setAttributes(layoutParams);

      dialog.setOnDismissListener(dismissListener);

      if (dialog.isShowing())
        dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "noOverlayHint";
    } else if (request.type == DialogType.DIALOG_SHORT_NO_OVERLAY_HINT) {
      overlayClickListener = new PopupDialogAction(context, null, 1);

      dialog = DialogFactory.createSimpleDialog(context, null, context.getResources().getString(R.string.no_system_overlay_permission_short_hint), context.getResources().getString(R.string.settings), null, overlayClickListener, null);

      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "noOverlayHint";
    } else if (request.type == DialogType.DIALOG_READ_EXTERNAL_STORAGE_HINT) {
      permissionClickListener = new ThemePermissionAction(context, null, null, null);

      dialog = DialogFactory.createSimpleDialog(context, context.getResources().getString(R.string.no_read_external_permission_title), context.getResources().getString(R.string.no_read_external_permission_hint), context.getResources().getString(R.string.dialog_yes), context.getResources().getString(R.string.dialog_no), permissionClickListener, null);

      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "noOverlayHint";
    } else if (request.type == DialogType.DIALOG_PLAYER_NOTE_GENERAL) {
      // The general player note is shown at most once. The preference is set before the dialog is
      // built, so a later failure does not bring it back. The early return also skips the tracking
      // event.
      if (PreferenceCache.getBoolean(context, "hasshownplayernote", false) == true) {
        return;
      }

      boolean enableStreaming = false;
      // When the window player is not active, a song is cued and the notification refreshed before
      // the note appears.
      if (context instanceof MixerBoxMusicPlayerService) {
        if (!((MixerBoxMusicPlayerService)context).isWindowPlayerActive()) {
          ((MixerBoxMusicPlayerService)context).cueSong();

          ((MixerBoxMusicPlayerService)context).updateNotification();

          enableStreaming = true;
        }
      } else if (context instanceof MainPage) {
        if (((MainPage)context).playerBinder != null &&
          !((MainPage)context).playerBinder.getService().isWindowPlayerActive()) {
          ((MainPage)context).playerBinder.getService().cueSong();

          ((MainPage)context).playerBinder.getService().updateNotification();

          enableStreaming = true;
        }
      }

      PreferenceCache.putBoolean(context, "hasshownplayernote", true);

      Context strongContext = context;

      // Play button action: on a MainPage it toggles playback through the bound service and tracks
      // the click, and on the service it resumes playback.
      runnable = new Runnable() {
        @Override
        public void run() {
          if (strongContext instanceof MainPage) {
            if (((MainPage)strongContext).playerBinder != null) {
              ((MainPage)strongContext).playerBinder.getService()
                .togglePlayback();
            }

            MixerBoxUtils.trackEvent(strongContext, "ClickPlayButtonOfMultitaskingDialog", null);
          } else if (strongContext instanceof MixerBoxMusicPlayerService) {
            ((MixerBoxMusicPlayerService)strongContext).resumePlayback();
          }
        }
      };

      msgBody = context.getResources().getString(R.string.player_note_str_4);

      dialog = DialogFactory.createThemedDialog(context,
        context.getResources().getString(R.string.player_note_title),
          msgBody,
          context.getResources().getString(R.string.got_it),
          context.getResources().getString(R.string.play),
          new NoopClickListener(),
          new PopupDialogAction(context, runnable, 2));

      Window window = dialog.getWindow();
      layoutParams = window.getAttributes();
      // The note is pinned to the top of the screen rather than centred.
      layoutParams.gravity = Gravity.TOP;
      window.setAttributes(layoutParams);

      dialog.setOnShowListener(
        new PopupDialogAction(context, null, 3));

      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "playerNoteDialog";
    } else if (request.type == DialogType.DIALOG_TYPE_IAA && context instanceof MainPage) {
      AcpsWebHelper.INSTANCE.initAds(context, new AcpsWebHelper.UrlLoadingClient() {
        @Override
        public boolean handleUrl(Activity activity, WebView webView, String url) {
          if (new DeepLinkHandler((MainPage)context).handleDeepLink(url)) {
            AcpsWebHelper.INSTANCE.releaseAdLoaders();
            return true;
          }
          return super.handleUrl(activity, webView, url);
        }
      }, false);

      MixerBoxUtils.trackEvent(context, "showACPSIaa", null);
      desc = "IAA";
    } else if (request.type == DialogType.DIALOG_TYPE_IAA_FROM_BUNDLE) {
      AcpsWebHelper.INSTANCE.initAds(context, null, true);

      MixerBoxUtils.trackEvent(context, "showACPSIaa", null);

      desc = "IAA";
    } else if (request.type == DialogType.DIALOG_OFFLINE_HINT) {
      if (context instanceof MainPage) {
        ((MainPage)context).showGuidance(AppUtils.GuidanceType.D0_GUIDANCE_OFFLINE_MUSIC.ordinal());
      }

      desc = "offlineMusicHint";
    } else if (request.type == DialogType.DIALOG_NO_NETWORK_REPEAT_HINT) {
      dialog = DialogFactory.createOkDialog(context, context.getResources().getString(R.string.tip), context.getResources().getString(R.string.error_no_internet_repeat), context.getResources().getString(R.string.got_it), null);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "noNetWorkRepeatHint";
    } else if (request.type == DialogType.DIALOG_TRY_LOCK_SCREEN) {
      showGuidance = new Runnable() {
        @Override
        public void run() {
          if (!LockScreenChecker.isLockScreenEnabled(context)) {
            MixerBoxUtils.trackEvent(context, "AgreeAddLocksScreenView", null);
            PreferenceCache.putBoolean(context, "turnonlockscreen", true);
          }
        }
      };
      runnable = new Runnable() {
        @Override
        public void run() {
          MixerBoxUtils.trackEvent(context, "DisagreeAddLocksScreenView", null);
          PreferenceCache.putBoolean(context, "turnonlockscreen", false);
        }
      };

      dialog = DialogFactory.createGeneralDialog(context, null, context.getResources().getString(R.string.promote_lock_screen_msg), context.getResources().getString(R.string.dialog_yes), context.getResources().getString(R.string.dialog_no), showGuidance, runnable, null, true, true, null);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;
      desc = "tryLockScreen";

    } else if (request.type == DialogType.DIALOG_DAILY_PUSH) {
      // Needs a MainPage context, because the cast happens before any check. Otherwise the
      // exception reaches showNext, which keeps the request queued.
      MessageStore store = ((MainPage)context).getMessageStore();
      if (store == null) {
        return;
      }

      // Only the first unexpired message is shown. When there is none, the new-message flag is
      // cleared and the method returns without tracking.
      messages = PushMessage.loadUnexpired(store);
      if (messages.size() == 0) {
        PreferenceCache.putBoolean(context, "hasnewmessage", false);

        return;
      }

      message = messages.get(0);

      msgTitle = message.title;
      msgBody = message.body;
      bundle = MixerBoxUtils.parseBundle(message.payload);

      // There are three variants. A non-empty playlistId gives a call-to-action that opens the
      // bundle, with tab forced to -1 when present. A "data" key gives a go-to-page button.
      // Anything else gives a plain got-it dialog.
      if (bundle.containsKey("playlistId") && !bundle.getString("playlistId").isEmpty()) {
        final Bundle pushBundle = bundle;
        ctaTxt = context.getResources().getString(R.string.push_cta);

        dialog = DialogFactory.createUnreadMsgDialog((MainPage)context, msgBody, msgTitle, ctaTxt, context.getResources().getString(R.string.skip), new Runnable() {
          @Override
          public void run() {
            if (pushBundle.containsKey("playlistId") &&
              pushBundle.containsKey("tab")) {
              pushBundle.putInt("tab", -1);
            }

            ((MainPage)context).pendingBundle = pushBundle;
            ((MainPage)context).openPending(true);
          }
        });

      } else if (bundle.containsKey("data")) {
        final Bundle pushBundle = bundle;
        dialog = DialogFactory.createUnreadMsgDialog((MainPage)context, msgBody, msgTitle, context.getResources().getString(R.string.go_to_page), context.getResources().getString(R.string.got_it), new Runnable() {
          @Override
          public void run() {
            ((MainPage)context).pendingBundle = pushBundle;
            ((MainPage)context).openPending(true);
          }
        });
      } else {
        dialog = DialogFactory.createUnreadMsgDialog((MainPage)context, msgBody, msgTitle, context.getResources().getString(R.string.got_it), null, null);
      }

      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      dialogShowing = true;
      currentDialog = new WeakReference<>((Object)dialog);
      currentType = request.type;

      // Decreases the unread count by one, starting from 0 when nothing is stored. Example: stored
      // 3 becomes 2, and no stored value becomes -1.
      PreferenceCache.putInt(PreferenceCache.getInt(0, context, "unreadmessagenum") - 1, context, "unreadmessagenum");
      PreferenceCache.putBoolean(context, "hasnewmessage", false);

      ((MainPage)context).refreshBadge();

      desc = "dailyPush";
    }

    // request.data is used as the base object when it parses as JSON and is ignored when it does
    // not. dialogType is then added, replacing any key with that name.
    whenObj = new JSONObject();
    if (request.data != null) {
      try {
        whenObj = new JSONObject(request.data);
      } catch (JSONException e) { }
    }

    try {
      whenObj.put("dialogType", desc);
    } catch (JSONException e) {}

    MixerBoxUtils.trackEvent(context, "PopupDialog", whenObj);
  }
}
