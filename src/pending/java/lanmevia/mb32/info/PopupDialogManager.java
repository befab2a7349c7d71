package lanmevia.mb32.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HintBubble;
import unnamed.IaaDialog;
import unnamed.JsonCodec;
import unnamed.PlaylistDialogs;
import unnamed.PlaylistDialogs$10;
import unnamed.PlaylistDialogs$11;
import unnamed.PlaylistDialogs$13;
import unnamed.PlaylistDialogs$20;
import unnamed.PlaylistDialogs$21;
import unnamed.PlaylistDialogs$22;
import unnamed.PlaylistDialogs$24;
import unnamed.PlaylistDialogs$9;
import unnamed.PopupSuppressor;
import unnamed.PrefsHelper;
import unnamed.TypeHolder;
import unnamed.WidgetTutorial;
import unnamed.WidgetTutorial$4;

public final class PopupDialogManager {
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

    public static int FLAG_1 = 0x01;
    public static int FLAG_2 = 0x02;
    public static int FLAG_4 = 0x04;
    public static int FLAG_8 = 0x08;
    public static int FLAG_16 = 0x10;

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

    private static WeakReference<Object> currentDialog = null;
    /**
     * Only a WidgetTutorial is torn down here; a stored plain Dialog is left as it is. Its
     * animators are cancelled so they stop after the dialog is closed.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog == null) return;
        Object obj = currentDialog.get();
        if (obj != null) {
            if (obj instanceof WidgetTutorial) {
                WidgetTutorial tutorial = (WidgetTutorial) obj;
                if (tutorial.dialog != null && tutorial.dialog.isShowing())
                    tutorial.dialog.dismiss();
                if (tutorial.firstAnimator != null)
                    tutorial.firstAnimator.cancel();
                if (tutorial.secondAnimator != null)
                    tutorial.secondAnimator.cancel();
                if (tutorial.thirdAnimator != null)
                    tutorial.thirdAnimator.cancel();
                if (tutorial.fourthAnimator != null)
                    tutorial.fourthAnimator.cancel();
                if (tutorial.fifthAnimator != null)
                    tutorial.fifthAnimator.cancel();
            }
        }
    }

    static boolean dialogShowing = false;

    public static void enqueue(Context context, DialogType dialogType, int time) {
        enqueue(context, dialogType, time, null);
    }
    public static void enqueue(Context context, DialogType dialogType, int time, String traceInJson){
        new StringBuilder("popInQueue: ").append(dialogType.ordinal()).append(", ").append(time).append(", ").append(traceInJson);

        ArrayList<PopupDialogRequest> requests = loadRequests(context);
        requests.add(new PopupDialogRequest(dialogType, time, traceInJson));
        saveRequests(context, requests);
    }

    public static void consume(final Context context, int time, boolean isStrongType){
        new StringBuilder("Consume: ").append(time).append(", ").append(isStrongType);
        // can only occur one
        if (dialogShowing) return;
        if (IaaDialog.isShowing()) return;
        if (HintBubble.isShowing()) return;
        // While the suppressor is active, only a consume at exactly FLAG_2 is blocked; a combined
        // mask such as FLAG_2 | FLAG_1 still goes through.
        if (PopupSuppressor.isActive() && time == FLAG_2) return;

        ArrayList<PopupDialogRequest> requests = loadRequests(context);

        PopupDialogRequest iaa = null;
        ArrayList<PopupDialogRequest> qualified = new ArrayList<>();
        for (PopupDialogRequest req : requests) {
            // FLAG_4 requests qualify whatever the current time is
            if ((req.popupTime & time) != 0 || (req.popupTime & FLAG_4) != 0) {
                // With isStrongType, qualified requests end up in reverse stored order, so the
                // most recently enqueued qualifying request is tried first; otherwise the oldest
                // wins.
                if (isStrongType)
                    qualified.add(0, req);
                else
                    qualified.add(req);

                // If several IAA requests qualify, the last one in stored order is kept.
                if (req.dialogType == DialogType.DIALOG_TYPE_IAA)
                    iaa = req;
            }
        }

        // Even an unqualified request is never dropped here; only the one actually handed to
        // showPopupDialog is removed from storage.
        if (qualified.size()>0) {
            PopupDialogRequest toShow = null;

            // a qualified IAA request takes precedence over all others
            if (iaa != null) {
                toShow = iaa;
            }
            else
            for (PopupDialogRequest dialog : qualified) {
                // A player note is skipped, and stays queued, unless the floating player window is
                // playing; with a MainPage context this also needs a bound service connection.
                // Other context types are not checked here.
                if (dialog.dialogType == DialogType.DIALOG_PLAYER_NOTE_GENERAL) {
                    if (context instanceof MixerBoxMusicPlayerService) {
                        if (!((MixerBoxMusicPlayerService) context).isWindowPlaying()) continue;
                    } else if (context instanceof MainPage) {
                        if (((MainPage) context).serviceConnection == null || !((MainPage) context).serviceConnection.owner.isWindowPlaying())
                            continue;
                    }
                } else if (dialog.dialogType == DialogType.DIALOG_OFFLINE_HINT) {
                    if (!(context instanceof MainPage)) continue;
                } else if (dialog.dialogType == DialogType.DIALOG_PROMOTE_ALIAS) {
                    // The alias tip needs a MainPage with no overlays open whose current fragment
                    // is a SongFragment showing a general-source playlist; otherwise the request
                    // stays queued.
                    if (!(context instanceof MainPage) || (((MainPage)context).overlayStack != null && ((MainPage)context).overlayStack.size() != 0) || !(((MainPage)context).getCurrentFragment() instanceof SongFragment) || ((SongFragment)((MainPage)context).getCurrentFragment()).playlist.source != AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal())
                        continue;
                }
                toShow = dialog;
                break;
            }
            // toShow can be null when every qualified request was skipped, and then nothing
            // changes in storage.
            if (toShow != null) {
                try {
                    showPopupDialog(context, toShow);
                    // The request leaves the queue only after showPopupDialog returns normally; if
                    // showing throws, it stays persisted and is retried on a later consume.
                    requests.remove(toShow);
                    saveRequests(context, requests);
                } catch (Exception ignore) {
                    ignore.printStackTrace();

                }
            }
        }
    }


    /**
     * Returns an empty list when the context is null or nothing is stored, so callers can always
     * add to it and iterate it.
     */
    private static ArrayList<PopupDialogRequest> loadRequests(Context context) {
        ArrayList<PopupDialogRequest> requests = new ArrayList<>();
        if (context != null) {
            String s = PrefsHelper.getString(context, "popupdialogrequests", "");
            if (!s.isEmpty()) {
                // The anonymous subclass carries the full generic type, so the decoder rebuilds a
                // list of PopupDialogRequest rather than a list of untyped objects.
                Type listType = new TypeHolder<ArrayList<PopupDialogRequest>>(){}.type;
                requests = new JsonCodec().decode(s, listType);
            }
        }
        return requests;
    }
    /**
     * With a null context the change is silently not persisted.
     */
    private static void saveRequests(Context context, ArrayList<PopupDialogRequest> requests) {
        if (context != null) {
            PrefsHelper.putString(context, "popupdialogrequests", new JsonCodec().encode(requests));
        }
    }

    private static void showPopupDialog(final Context context, PopupDialogRequest request) {
        new StringBuilder("showPopupDialog: ").append(request.dialogType.ordinal());

        // This listener is the only place that clears dialogShowing, so every branch that sets the
        // flag must attach it first.
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShowing = false;
            }
        };

        String dialogTrace = "Undefined";

        if (request.dialogType == DialogType.DIALOG_FAST_BROWSE) {
            Dialog dialog = PlaylistDialogs.createMessageDialog(context,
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
            WidgetTutorial tutorial = new WidgetTutorial(context);
            if (tutorial.dialog != null)
                tutorial.dialog.setOnDismissListener(onDismissListener);
            Context tutorialContext = tutorial.contextRef.get();
            // The tutorial context is cast to Activity, so the tutorial must be created from an
            // Activity context; the dialog is shown only while that activity is not finishing.
            if (tutorialContext != null && !((Activity) tutorialContext).isFinishing()) {
                tutorial.dialog.show();
                tutorial.handler.postDelayed(new WidgetTutorial$4(tutorial), 500L);
            }
            // The flag is set even when the tutorial was not shown, so later consumes return early
            // until something else clears it.
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)tutorial);
            dialogTrace = "widgetTutorial";
        } else if (request.dialogType == DialogType.DIALOG_RECOG_PROMOTE && context instanceof MainPage) {
            Display mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            mDisplay.getMetrics(metrics);
            int statusbarHeight;
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            // When the status bar dimension resource is missing, the bubble uses the full screen
            // height.
            if (resourceId > 0)
                statusbarHeight = context.getResources().getDimensionPixelSize(resourceId);
            else statusbarHeight = 0;

            // The anchor sits 96dp from the right edge and is 48dp square; on a 1080px-wide screen
            // at density 3 its x is 1080 - 288 = 792.
            HintBubble.show(context, context.getResources().getString(R.string.music_recognition_promote), metrics.widthPixels - MixerBoxUtils.dpToPx(context, 96), MixerBoxUtils.getScreenHeight(context) - statusbarHeight, MixerBoxUtils.dpToPx(context, 48), MixerBoxUtils.dpToPx(context, 48), true);
            dialogTrace = "recogPromote";
        } else if (request.dialogType == DialogType.DIALOG_REVIEW_PROMPT) {
            Dialog dialog = PlaylistDialogs.createRateDialog(context, PrefsHelper.getInt(context, "lastrateversion", -1));

            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "reviewPrompt";
        } else if (request.dialogType == DialogType.DIALOG_FORCE_UPDATE) {
            Dialog dialog = PlaylistDialogs.createMessageDialog(context,
                    null,
                    context.getResources().getString(R.string.update_msg_force),
                    context.getResources().getString(R.string.dialog_ok),
                    new PlaylistDialogs$13(context));
            dialog.setCancelable(false);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "forceUpdate";
        } else if (request.dialogType == DialogType.DIALOG_OPTIONAL_UPDATE) {
            Dialog dialog = PlaylistDialogs.createConfirmDialog(context,
                    null,
                    context.getResources().getString(R.string.update_msg_ask),
                    context.getResources().getString(R.string.dialog_ok),
                    context.getResources().getString(R.string.dialog_cancel),
                    new PlaylistDialogs$10(context),
                    new PlaylistDialogs$11(context));
            dialog.setCancelable(false);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "optionalUpdate";
        } else if (request.dialogType == DialogType.DIALOG_NO_OVERLAY) {
            Dialog dialog = PlaylistDialogs.createConfirmDialog(context,
                    null,
                    context.getResources().getString(R.string.error_no_system_overlay_permission),
                    context.getResources().getString(R.string.settings),
                    context.getResources().getString(R.string.dialog_cancel),
                    new PlaylistDialogs$9(context),
                    null);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object)dialog);
            dialogTrace = "noOverlay";
        }
        else if (request.dialogType == DialogType.DIALOG_PLAYER_NOTE_GENERAL) {
            boolean hasShownPlayerNote = PrefsHelper.getBoolean(context, "hasshownplayernote", false);
            // Returning early still counts as shown, so consume removes the request without
            // logging it.
            if (hasShownPlayerNote) return;

            if (context instanceof MixerBoxMusicPlayerService) {
                ((MixerBoxMusicPlayerService) context).checkMultitaskingHint();
            } else if (context instanceof MainPage) {
                if (((MainPage) context).serviceConnection != null) {
                    ((MainPage) context).serviceConnection.owner.checkMultitaskingHint();
                }
            }


            Runnable onNeutralClick = new Runnable() {
                @Override
                public void run() {
                    if (context instanceof MainPage) {
                        ((MainPage)context).startPlayback();
                        MixerBoxUtils.logEvent(context, "ClickPlayButtonOfMultitaskingDialog");
                    }
                    else
                        if (context instanceof MixerBoxMusicPlayerService)
                            ((MixerBoxMusicPlayerService)context).resumePlayback();
                }
            };


            String message;
            // Only English builds the note from three joined strings; every other language uses
            // the single player_note_str_4 string.
            if (!Locale.getDefault().getLanguage().equals("en")) {
                message = context.getResources().getString(R.string.player_note_str_4);
            }
            else {
                message = context.getResources().getString(R.string.player_note_str_1)
                        + context.getResources().getString(R.string.player_note_str_2)
                        + context.getResources().getString(R.string.player_note_str_3);
            }

            Dialog dialog = PlaylistDialogs.createConfirmDialogWithCheckbox(context, context.getResources().getString(R.string.player_note_title),
                    message,
                    context.getResources().getString(R.string.got_it),
                    context.getResources().getString(R.string.play),
                    new PlaylistDialogs$20(context),
                    new PlaylistDialogs$21(context, onNeutralClick),
                    context.getResources().getString(R.string.dialog_ask_login_dont_ask_again),
                    true,
                    new PlaylistDialogs$22(onNeutralClick)
            );

            Window mWindow = dialog.getWindow();
            WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
            // The player note is pinned to the top of the window rather than centred.
            mLayoutParams.gravity = Gravity.TOP;
            mWindow.setAttributes(mLayoutParams);

            dialog.setOnShowListener(new PlaylistDialogs$24());

            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            dialogShowing = true;
            currentDialog = new WeakReference<>((Object) dialog);
            dialogTrace = "playerNoteDialog";
        }
        else if (request.dialogType == DialogType.DIALOG_TYPE_IAA && context instanceof MainPage) {
            IaaDialog.show(context, new IaaDialog.UrlHandler() {
                @Override
                public boolean handleUrl(Activity activity, WebView webView, String url) {
                    // App-action URLs are handled in the app and close the IAA; every other URL
                    // goes to the default handling.
                    if (url.contains("mbappaction://")) {
                        MixerBoxUtils.handleAppAction(context, url);
                        IaaDialog.dismiss();
                        return true;
                    }
                    else  return super.handleUrl(activity, webView, url);
                }
            }, false);
            MixerBoxUtils.logEvent(context, "showACPSIaa");
            dialogTrace = "IAA";
        } else if (request.dialogType == DialogType.DIALOG_ADD_SONGS_BASED_LISTENING) {
            Dialog dialog = null;
            if (context instanceof MixerBoxMusicPlayerService) {
                dialog = ((MixerBoxMusicPlayerService) context).createAddSongsDialog();
            } else if (context instanceof MainPage) {
                if (((MainPage) context).serviceConnection != null) {
                    dialog = ((MainPage) context).serviceConnection.owner.createAddSongsDialog();
                }
            }
            // With no service connection the dialog is null, yet the request is still treated as
            // shown and removed.
            if (dialog != null) {
                dialog.setOnDismissListener(onDismissListener);
                dialog.show();
                dialogShowing = true;
                currentDialog = new WeakReference<>((Object)dialog);

                PrefsHelper.putBoolean(context, "hasshownlisteningdialog", true);
            }
            dialogTrace = "addSongsByListening";
        } else if (request.dialogType == DialogType.DIALOG_TYPE_IAA_FROM_BUNDLE) {
            IaaDialog.show(context, null, true);
            MixerBoxUtils.logEvent(context, "showACPSIaa");
            dialogTrace = "IAA";
        } else if (request.dialogType == DialogType.DIALOG_OFFLINE_HINT) {
            if (context instanceof MainPage)
                ((MainPage)context).showGuidance(AppUtils.GuidanceType.D0_GUIDANCE_OFFLINE_MUSIC.ordinal());
            dialogTrace = "offlineMusicHint";
        } else if (request.dialogType == DialogType.DIALOG_PROMOTE_ALIAS) {
            Dialog dialog = PlaylistDialogs.createMessageDialog(context,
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

        // A trace that fails to parse is replaced by an empty object, so the event always carries
        // at least dialogType.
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
        MixerBoxUtils.logEventWithParams(context, "PopupDialog", traceObject);
    }
}
