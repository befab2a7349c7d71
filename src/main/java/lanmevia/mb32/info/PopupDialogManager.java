/*
 * Keeps a stored queue of pending popups (dialogs, a hint bubble, in-app ads and a guidance
 * overlay) and shows them so they don't stack. enqueue appends a typed request, with a bitmask of
 * the moments when it may appear, to a list kept as JSON in preferences. consume is called with
 * the current moment: it picks one matching request whose context conditions hold, shows it
 * through showPopupDialog and removes it from the store. The static dialogShowing flag is set on
 * show and cleared by each dialog's dismiss listener, and it blocks consume while a dialog is up.
 * currentDialog weakly holds the last shown object so dismissCurrentDialog can close a widget
 * tutorial.
 */
package lanmevia.mb32.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import unnamed.AcpsWebHelper;
import unnamed.DialogFactory;
import unnamed.HintBubble;
import unnamed.ListeningSource;
import unnamed.PopupDialogAction;
import unnamed.PopupSuppressor;
import unnamed.PreferenceCache;
import unnamed.TutorialAnimationTask;
import unnamed.WidgetTutorialDialog;

public final class PopupDialogManager {
    /**
     * The stored queue records these constants by name, so renaming or removing a constant changes
     * how requests that are already stored read back.
     */
    public enum DialogType {
        DIALOG_FAST_BROWSE,
        DIALOG_WIDGET_TUTORIAL,
        DIALOG_RECOG_PROMOTE,
        DIALOG_REVIEW_PROMPT,
        DIALOG_FORCE_UPDATE,
        DIALOG_OPTIONAL_UPDATE,
        DIALOG_NO_OVERLAY,
        DIALOG_PLAYER_NOTE_FIRST_LEAVE,
        DIALOG_PLAYER_NOTE_GENERAL,
        DIALOG_TYPE_IAA,
        DIALOG_TYPE_IAA_FROM_BUNDLE,
        DIALOG_ADD_SONGS_BASED_LISTENING,
        DIALOG_OFFLINE_HINT,
        DIALOG_PROMOTE_ALIAS
    }

    /**
     * Bit values for a request's popupTime and for the time passed to consume. A request may
     * combine several bits, and consume matches on any shared bit.
     */
    public static int FLAG_1 = 0x01;
    public static int FLAG_2 = 0x02;
    public static int FLAG_4 = 0x04;
    public static int FLAG_8 = 0x08;
    public static int FLAG_16 = 0x10;

    /**
     * One queued popup. Gson writes and reads it by field name, so these field names are the keys
     * of the stored JSON. When traceInJson is set, it is JSON object text that becomes the base of
     * the logged event.
     */
    public static class PopupDialogRequest {
        public PopupDialogRequest(DialogType type, int time) {
            dialogType = type;
            popupTime = time;
        }
        public PopupDialogRequest(DialogType type, int time, String trace) {
            dialogType = type;
            popupTime = time;
            traceInJson = trace;
        }
        public DialogType dialogType;
        public int popupTime;
        public String traceInJson;
    }

    /**
     * Held weakly so a dismissed dialog or one from a finished page can still be collected; get()
     * may then return null.
     */
    private static WeakReference<Object> currentDialog = null;
    /**
     * Acts only when the held object is a widget tutorial: it dismisses the tutorial's dialog and
     * cancels each of its animators so none keeps running after the dialog is gone. A plain Dialog
     * held here is left as it is.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog == null) return;
        Object obj = currentDialog.get();
        if (obj != null) {
            if (obj instanceof WidgetTutorialDialog) {
                WidgetTutorialDialog tutorial = (WidgetTutorialDialog) obj;
                if (tutorial.dialog != null && tutorial.dialog.isShowing())
                    tutorial.dialog.dismiss();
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
            }
        }
    }

    /**
     * True from a dialog's show until its dismiss listener runs; consume returns early while it is
     * set.
     */
    static boolean dialogShowing = false;

    public static void enqueue(Context context, DialogType dialogType, int time) {
        enqueue(context, dialogType, time, null);
    }
    /**
     * Does a read-modify-write of the whole stored list. Duplicates are kept, so enqueuing the
     * same type twice shows it twice. With a null context nothing is loaded or saved, so the
     * request is lost.
     */
    public static void enqueue(Context context, DialogType dialogType, int time, String traceInJson){
        new StringBuilder("popInQueue: ").append(dialogType.ordinal()).append(", ").append(time).append(", ").append(traceInJson);

        ArrayList<PopupDialogRequest> requests = loadRequests(context);
        requests.add(new PopupDialogRequest(dialogType, time, traceInJson));
        saveRequests(context, requests);
    }

    /**
     * Picks at most one request for the moment time. For example, a request with popupTime 9
     * (FLAG_1 and FLAG_8) qualifies for time 8, since 9 & 8 = 8. With isStrongType each qualifying
     * request goes to the front, so the most recently enqueued one is tried first; otherwise queue
     * order holds.
     */
    public static void consume(final Context context, int time, boolean isStrongType){
        new StringBuilder("Consume: ").append(time).append(", ").append(isStrongType);
        // can only occur one
        if (dialogShowing) return;
        // A loaded ad or a hint bubble on screen also counts as a popup that is up, since neither
        // of them sets dialogShowing.
        if (AcpsWebHelper.INSTANCE.isAdLoaded()) return;
        if (HintBubble.isShowing()) return;
        // While PopupSuppressor is active, a consume whose time is exactly FLAG_2 is skipped; a
        // time that combines FLAG_2 with other bits still goes on.
        if (PopupSuppressor.isActive() && time == FLAG_2) return;

        ArrayList<PopupDialogRequest> requests = loadRequests(context);

        PopupDialogRequest iaa = null;
        ArrayList<PopupDialogRequest> qualified = new ArrayList<>();
        for (PopupDialogRequest req : requests) {
            // FLAG_4 requests qualify whatever the current time is
            if ((req.popupTime & time) != 0 || (req.popupTime & FLAG_4) != 0) {
                if (isStrongType)
                    qualified.add(0, req);
                else
                    qualified.add(req);

                // If several IAA requests qualify, the last one in queue order wins, whatever
                // isStrongType is.
                if (req.dialogType == DialogType.DIALOG_TYPE_IAA)
                    iaa = req;
            }
        }

        if (qualified.size()>0) {
            PopupDialogRequest toShow = null;

            // a qualified IAA request takes precedence over all others
            if (iaa != null) {
                toShow = iaa;
            }
            else
            for (PopupDialogRequest dialog : qualified) {
                // The general player note needs the window player to be active, checked on the
                // service directly or through the page's bound service. With any other context it
                // is not filtered. A candidate that is skipped stays queued for a later consume.
                if (dialog.dialogType == DialogType.DIALOG_PLAYER_NOTE_GENERAL) {
                    if (context instanceof MixerBoxMusicPlayerService) {
                        if (!((MixerBoxMusicPlayerService) context).isWindowPlayerActive()) continue;
                    } else if (context instanceof MainPage) {
                        if (((MainPage) context).playerBinder == null || !((MainPage) context).playerBinder.getService().isWindowPlayerActive())
                            continue;
                    }
                } else if (dialog.dialogType == DialogType.DIALOG_OFFLINE_HINT) {
                    if (!(context instanceof MainPage)) continue;
                } else if (dialog.dialogType == DialogType.DIALOG_PROMOTE_ALIAS) {
                    // The alias tip needs the main page with no overlay view up and, in front, a
                    // song list whose playlist source is the general one.
                    if (!(context instanceof MainPage) || ((MainPage)context).overlayView != null || !(((MainPage)context).pageNavigator.getCurrentFragment() instanceof SongFragment) || ((SongFragment)((MainPage)context).pageNavigator.getCurrentFragment()).playlist.source != AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal())
                        continue;
                }
                toShow = dialog;
                break;
            }
            if (toShow != null) {
                // The request is removed only after showPopupDialog returns. If that call throws,
                // the request stays stored and is tried again on a later consume. A request whose
                // branch shows nothing, such as a player note already seen or an IAA without a
                // main page, is still removed.
                try {
                    showPopupDialog(context, toShow);
                    requests.remove(toShow);
                    saveRequests(context, requests);
                } catch (Exception ignore) {
                    ignore.printStackTrace();

                }
            }
        }
    }


    /**
     * Returns a fresh empty list when the context is null or nothing is stored; otherwise it
     * returns the list Gson parses from the stored JSON.
     */
    private static ArrayList<PopupDialogRequest> loadRequests(Context context) {
        ArrayList<PopupDialogRequest> requests = new ArrayList<>();
        if (context != null) {
            String s = PreferenceCache.getString(context, "popupdialogrequests", "");
            if (!s.isEmpty()) {
                Type listType = new TypeToken<ArrayList<PopupDialogRequest>>(){}.getType();
                requests = new Gson().fromJson(s, listType);
            }
        }
        return requests;
    }
    /**
     * Overwrites the stored queue with the full list, so callers pass the list they loaded plus
     * their change.
     */
    private static void saveRequests(Context context, ArrayList<PopupDialogRequest> requests) {
        if (context != null) {
            PreferenceCache.putString(context, "popupdialogrequests", new Gson().toJson(requests));
        }
    }

    /**
     * Dispatches on dialogType. Each dialog branch shows its dialog, sets dialogShowing and stores
     * the dialog in currentDialog. The bubble, ad and guidance branches leave dialogShowing alone.
     * A type whose branch condition fails keeps the trace name Undefined and is still logged.
     */
    private static void showPopupDialog(final Context context, PopupDialogRequest request) {
        new StringBuilder("showPopupDialog: ").append(request.dialogType.ordinal());

        // One listener is shared by every dialog shown below, and it is the only place where
        // dialogShowing is cleared.
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShowing = false;
            }
        };

        String dialogTrace = "Undefined";

        if (request.dialogType == DialogType.DIALOG_FAST_BROWSE) {
            Dialog dialog = DialogFactory.createOkDialog(context,
                    context.getResources().getString(R.string.fast_browse),
                    context.getResources().getString(R.string.fast_browse_hint),
                    context.getResources().getString(R.string.dialog_ok),
                    null);
            dialog.setOnDismissListener(onDismissListener);

            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "fastBrowseHint";
        } else if (request.dialogType == DialogType.DIALOG_WIDGET_TUTORIAL) {
            WidgetTutorialDialog tutorial = new WidgetTutorialDialog(context);
            if (tutorial.dialog != null)
                tutorial.dialog.setOnDismissListener(onDismissListener);
            // The tutorial is shown, and its animation started 500 ms later, only while its page
            // is alive and not finishing; the cast requires that context to be an Activity.
            Context tutorialContext = tutorial.contextRef.get();
            if (tutorialContext != null && !((Activity) tutorialContext).isFinishing()) {
                tutorial.dialog.show();
                tutorial.handler.postDelayed(new TutorialAnimationTask(tutorial), 500L);
            }
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)tutorial);
            dialogTrace = "widgetTutorial";
        } else if (request.dialogType == DialogType.DIALOG_RECOG_PROMOTE && context instanceof MainPage) {
            Display mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            mDisplay.getMetrics(metrics);
            int statusbarHeight;
            // getIdentifier returns 0 when the platform has no such dimen, and the status bar
            // height then counts as 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0)
                statusbarHeight = context.getResources().getDimensionPixelSize(resourceId);
            else statusbarHeight = 0;

            // The bubble's x is the screen width less 96dp and its y is the screen height less the
            // status bar, with a 48dp square size. On a 1080-pixel-wide screen where 96dp is
            // 288px, x is 792.
            HintBubble.show(context, context.getResources().getString(R.string.music_recognition_promote), metrics.widthPixels - MixerBoxUtils.dpToPx(context, 96), MixerBoxUtils.getScreenHeight(context) - statusbarHeight, MixerBoxUtils.dpToPx(context, 48), MixerBoxUtils.dpToPx(context, 48), true);
            dialogTrace = "recogPromote";
        } else if (request.dialogType == DialogType.DIALOG_REVIEW_PROMPT) {
            Dialog dialog = DialogFactory.createNewRateDialog(context);

            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "reviewPrompt";
        } else if (request.dialogType == DialogType.DIALOG_FORCE_UPDATE) {
            Dialog dialog = DialogFactory.createOkDialog(context,
                    null,
                    context.getResources().getString(R.string.update_msg_force),
                    context.getResources().getString(R.string.dialog_ok),
                    new PopupDialogAction(context, null, 0));
            // With cancelable off, back and outside touches do not dismiss the force-update
            // dialog.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "forceUpdate";
        } else if (request.dialogType == DialogType.DIALOG_OPTIONAL_UPDATE) {
            Dialog dialog = DialogFactory.createSimpleDialog(context,
                    null,
                    context.getResources().getString(R.string.update_msg_ask),
                    context.getResources().getString(R.string.dialog_ok),
                    context.getResources().getString(R.string.dialog_cancel),
                    new PopupDialogAction(context, null, 0),
                    new PopupDialogAction(context, null, 3));
            // Like the forced one, the optional update can't be closed by back or an outside
            // touch; the user must pick one of its two buttons.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "optionalUpdate";
        } else if (request.dialogType == DialogType.DIALOG_NO_OVERLAY) {
            Dialog dialog = DialogFactory.createSimpleDialog(context,
                    null,
                    context.getResources().getString(R.string.error_no_system_overlay_permission),
                    context.getResources().getString(R.string.settings),
                    context.getResources().getString(R.string.dialog_cancel),
                    new PopupDialogAction(context, null, 1),
                    null);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "noOverlay";
        }
        else if (request.dialogType == DialogType.DIALOG_PLAYER_NOTE_GENERAL) {
            // Once the note has been seen, it is skipped. The method returns before any show or
            // logging, and consume still drops the request.
            boolean hasShownPlayerNote = PreferenceCache.getBoolean(context, "hasshownplayernote", false);
            if (hasShownPlayerNote) return;

            // Before the note appears, checkMultitaskingHint is run on the service, reached
            // directly or through the page's binder.
            if (context instanceof MixerBoxMusicPlayerService) {
                checkMultitaskingHint((MixerBoxMusicPlayerService) context);
            } else if (context instanceof MainPage) {
                if (((MainPage) context).playerBinder != null) {
                    checkMultitaskingHint(((MainPage) context).playerBinder.getService());
                }
            }


            // Handles the Play choice: the page starts playback and logs the click, while the
            // service only resumes playback.
            Runnable onNeutralClick = new Runnable() {
                @Override
                public void run() {
                    if (context instanceof MainPage) {
                        ((MainPage)context).startPlayback();
                        MixerBoxUtils.trackEvent(context, "ClickPlayButtonOfMultitaskingDialog", null);
                    }
                    else
                        if (context instanceof MixerBoxMusicPlayerService)
                            ((MixerBoxMusicPlayerService)context).resumePlayback();
                }
            };


            String message;
            // Languages other than English use the single combined string, and English joins three
            // separate parts.
            if (!Locale.getDefault().getLanguage().equals("en")) {
                message = context.getResources().getString(R.string.player_note_str_4);
            }
            else {
                message = context.getResources().getString(R.string.player_note_str_1)
                        + context.getResources().getString(R.string.player_note_str_2)
                        + context.getResources().getString(R.string.player_note_str_3);
            }

            Dialog dialog = DialogFactory.createGeneralDialog(context, context.getResources().getString(R.string.player_note_title),
                    message,
                    context.getResources().getString(R.string.got_it),
                    context.getResources().getString(R.string.play),
                    new PopupDialogAction(context, null, 3),
                    new PopupDialogAction(context, onNeutralClick, 2),
                    context.getResources().getString(R.string.dialog_ask_login_dont_ask_again),
                    true,
                    false,
                    new PopupDialogAction(context, onNeutralClick, 2)
            );

            // The note is pinned to the top of the screen instead of the default centered
            // position.
            Window mWindow = dialog.getWindow();
            WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
            mLayoutParams.gravity = Gravity.TOP;
            mWindow.setAttributes(mLayoutParams);

            dialog.setOnShowListener(new PopupDialogAction(context, null, 3));

            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object) dialog);
            dialogTrace = "playerNoteDialog";
        }
        else if (request.dialogType == DialogType.DIALOG_TYPE_IAA && context instanceof MainPage) {
            // No dialog is made here, so dialogShowing stays unset; consume instead waits while
            // the ad reports it is loaded. Links with the app-action scheme go to in-app handling,
            // the ad loaders are released, and the method returns true so the web view does not
            // load them; other URLs use the default handling.
            AcpsWebHelper.INSTANCE.initAds(context, new AcpsWebHelper.UrlLoadingClient() {
                @Override
                public boolean handleUrl(Activity activity, WebView webView, String url) {
                    if (url.contains("mbappaction://")) {
                        MixerBoxUtils.handleAppActionUrl((MainPage) context, url);
                        AcpsWebHelper.INSTANCE.releaseAdLoaders();
                        return true;
                    }
                    else  return super.handleUrl(activity, webView, url);
                }
            }, false);
            MixerBoxUtils.trackEvent(context, "showACPSIaa", null);
            dialogTrace = "IAA";
        } else if (request.dialogType == DialogType.DIALOG_ADD_SONGS_BASED_LISTENING) {
            Dialog dialog = null;
            if (context instanceof MixerBoxMusicPlayerService) {
                dialog = createAddSongsDialog((MixerBoxMusicPlayerService) context);
            } else if (context instanceof MainPage) {
                if (((MainPage) context).playerBinder != null) {
                    dialog = createAddSongsDialog(((MainPage) context).playerBinder.getService());
                }
            }
            // A null dialog shows nothing: that happens when the prompt was seen, no song
            // repeated, or no service is bound. The trace is still logged and the request dropped.
            if (dialog != null) {
                dialog.setOnDismissListener(onDismissListener);
                dialog.show();
                dialogShowing = true;
                currentDialog = new WeakReference<>((Object)dialog);

                PreferenceCache.putBoolean(context, "hasshownlisteningdialog", true);
            }
            dialogTrace = "addSongsByListening";
        } else if (request.dialogType == DialogType.DIALOG_TYPE_IAA_FROM_BUNDLE) {
            // The bundle variant passes no URL client and true as the last argument, and it has no
            // main-page check.
            AcpsWebHelper.INSTANCE.initAds(context, null, true);
            MixerBoxUtils.trackEvent(context, "showACPSIaa", null);
            dialogTrace = "IAA";
        } else if (request.dialogType == DialogType.DIALOG_OFFLINE_HINT) {
            // The guidance is shown only on the main page; with any other context the request is
            // just logged and dropped.
            if (context instanceof MainPage)
                ((MainPage)context).showGuidance(AppUtils.GuidanceType.D0_GUIDANCE_OFFLINE_MUSIC.ordinal());
            dialogTrace = "offlineMusicHint";
        } else if (request.dialogType == DialogType.DIALOG_PROMOTE_ALIAS) {
            Dialog dialog = DialogFactory.createOkDialog(context,
                    context.getResources().getString(R.string.tip),
                    context.getResources().getString(R.string.promote_alias_msg),
                    context.getResources().getString(R.string.got_it),
                    null);
            dialog.setOnDismissListener(onDismissListener);

            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "promoteAlias";
        }

        // The request's trace becomes the base of the event when it parses as a JSON object, and
        // unparsable text leaves the object empty. dialogType is then put on top, replacing any
        // key of that name. For example, {"from":"x"} becomes
        // {"from":"x","dialogType":"reviewPrompt"}.
        JSONObject traceObject = new JSONObject();
        try {
            if (request.traceInJson != null) {
                try {
                    traceObject = new JSONObject(request.traceInJson);
                } catch (JSONException e) {
                    // leave the object an empty one
                }
            }
            traceObject.put("dialogType", dialogTrace);
        } catch (JSONException e) {
        }
        MixerBoxUtils.trackEvent(context, "PopupDialog", traceObject);
    }

    /**
     * The general player note is about to be shown: unless the window player is the active one,
     * the current song is cued in it and the player notification is posted again, so the note
     * points at a player that is there (as unnamed.PopupDialogManager does for the same note).
     */
    private static void checkMultitaskingHint(MixerBoxMusicPlayerService service) {
        if (service == null || service.isWindowPlayerActive()) {
            return;
        }
        service.cueSong();
        service.updateNotification();
    }

    /**
     * The "add the songs you listened to" prompt, built at most once: the songs the player played
     * at least twice (its listening tracker's play counts) are offered for a playlist, the first
     * four named and a fifth as "...". Add sends them to the page (or opens the page with them,
     * playerAction 6, when no page is bound); discard only logs. Null when the prompt was shown
     * before or no song was played twice; the request is then dropped as shown.
     */
    private static Dialog createAddSongsDialog(final MixerBoxMusicPlayerService service) {
        if (service == null || PreferenceCache.getBoolean(service, "hasshownlisteningdialog", false)) {
            return null;
        }
        final ArrayList<SongItem> topSongs = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        // Iterates a copy of the play count map rather than the live one. HashMap order is
        // unspecified, so the named songs are not sorted by count.
        for (ListeningSource.PlayCount playCount : new HashMap<>(service.listeningTracker.playCounts).values()) {
            if (playCount.count < 2) {
                continue;
            }
            topSongs.add(playCount.song);
            // With seven repeated songs, names lists songs one to four and then a single "...",
            // while all seven go into topSongs.
            if (topSongs.size() < 5) {
                names.append(playCount.song.name).append("\n");
            } else if (topSongs.size() == 5) {
                names.append("...\n");
            }
        }
        if (topSongs.isEmpty()) {
            return null;
        }
        // Marked as shown before the dialog exists, so a later call returns null even if this
        // dialog never gets displayed.
        PreferenceCache.putBoolean(service, "hasshownlisteningdialog", true);
        Runnable add = new Runnable() {
            @Override
            public void run() {
                // With a bound client, the songs go to it by message. Otherwise the page is
                // started with the songs in its extras; FLAG_ACTIVITY_NEW_TASK is required to
                // start an activity from a service context.
                if (service.activeClientCount > 0) {
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_ADD_SONGS.ordinal(), topSongs);
                } else {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);
                    Intent intent = new Intent(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("playerAction", 6);
                    bundle.putParcelableArrayList("songs", topSongs);
                    intent.putExtras(bundle);
                    service.startActivity(intent);
                }
                MixerBoxUtils.trackEvent(service, "AddSongsByListeningClicked", null);
            }
        };
        Runnable discard = new Runnable() {
            @Override
            public void run() {
                MixerBoxUtils.trackEvent(service, "AddSongsByListeningCanceled", null);
            }
        };
        Dialog dialog = DialogFactory.createSimpleDialog(service,
                service.getResources().getString(R.string.try_add_songs_title),
                service.getResources().getString(R.string.try_add_songs_content) + "\n" + names,
                service.getResources().getString(R.string.dialog_add_to_playlist),
                service.getResources().getString(R.string.discard), add, discard);
        // A service has no activity window: the prompt shows as an overlay above the apps.
        if (dialog.getWindow() != null) {
            // TYPE_APPLICATION_OVERLAY exists from API level 26 and needs the draw-over-other-apps
            // permission.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        return dialog;
    }
}
