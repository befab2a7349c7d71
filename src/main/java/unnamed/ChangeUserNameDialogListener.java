/*
 * Reacts to the dismissal of an earlier dialog by posting a task to MyApplication.mapCache, but
 * only when the shared flag is set and the host is an active MainPage. That task builds and shows
 * a bottom-sheet dialog for entering a new user name. Its title and body come from AdConfig unless
 * those strings are empty, in which case string resources are used. Entered text goes to
 * updateNickname. The impression, confirm and ask-later outcomes are each tracked as a
 * ChangeUserNamePrompt event whose action field names the outcome, and any tracking failure is
 * reported to Crashlytics.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ChangeUserNameDialogListener implements DialogInterface.OnDismissListener
{
    /**
     * Shared with whoever created the listener. Only index 0 is read, and it is read at dismissal
     * time, so a value written after construction still counts.
     */
    public final boolean[] flags;
    public final Context context;
    
    public ChangeUserNameDialogListener(final boolean[] flags, final Context context) {
        this.flags = flags;
        this.context = context;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        if (this.flags[0]) {
            final Context context = this.context;
            // The MainPage check also guarantees the later cast to Activity succeeds; an inactive
            // or non-MainPage context shows nothing at all.
            if (context instanceof MainPage && ((MainPage)context).isActive()) {
                // Building and showing the dialog happen in a posted Runnable, not inside the
                // dismiss callback itself.
                MyApplication.mapCache.post(new Runnable() {
                    @Override
                    public final void run() {
                        String editNameDialogTitle;
                        // An empty AdConfig title falls back to the bundled resource, and the body
                        // text below follows the same rule.
                        if (AdConfig.getInstance().getEditNameDialogTitle().isEmpty()) {
                            editNameDialogTitle = ChangeUserNameDialogListener.this.context.getResources().getString(R.string.edit_name_dialog_title);
                        }
                        else {
                            editNameDialogTitle = AdConfig.getInstance().getEditNameDialogTitle();
                        }
                        String editNameDialogContent;
                        if (AdConfig.getInstance().getEditNameDialogContent().isEmpty()) {
                            editNameDialogContent = ChangeUserNameDialogListener.this.context.getResources().getString(R.string.edit_name_dialog_text);
                        }
                        else {
                            editNameDialogContent = AdConfig.getInstance().getEditNameDialogContent();
                        }
                        final String string = ChangeUserNameDialogListener.this.context.getResources().getString(R.string.dialog_ok);
                        final String string2 = ChangeUserNameDialogListener.this.context.getResources().getString(R.string.edit_name_dialog_cancel);
                        final Context dialogContext = ChangeUserNameDialogListener.this.context;
                        // The TextInputListener receives the entered text and the Runnable after
                        // it records the ask-later choice. The placeholder resource is passed near
                        // the end, after a null argument.
                        final Dialog bottomSheetEditDialog = DialogFactory.createBottomSheetEditDialog(dialogContext, editNameDialogTitle, editNameDialogContent, string, string2, new DialogFactory.TextInputListener() {
                            @Override
                            public final void onTextEntered(final String s) {
                                // The confirm event is recorded only when updateNickname calls
                                // reset3 on this DeleteListener, not as soon as text is entered.
                                MixerBoxUtils.updateNickname(ChangeUserNameDialogListener.this.context, s, new DeleteListener() {
                                    @Override
                                    public final void reset3() {
                                        // Exceptions from building the JSON or from tracking are
                                        // sent to Crashlytics, so they do not propagate out of the
                                        // callback.
                                        try {
                                            final JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("action", "confirm");
                                            MixerBoxUtils.trackEvent(ChangeUserNameDialogListener.this.context, "ChangeUserNamePrompt", jsonObject);
                                        }
                                        catch (Exception ex) {
                                            FirebaseCrashlytics.getInstance().recordException(ex);
                                        }
                                    }
                                });
                            }
                        }, new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    final JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("action", "askLater");
                                    MixerBoxUtils.trackEvent(ChangeUserNameDialogListener.this.context, "ChangeUserNamePrompt", jsonObject);
                                }
                                catch (Exception ex) {
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }
                            }
                        }, null, ChangeUserNameDialogListener.this.context.getResources().getString(R.string.edit_name_dialog_placeholder), 7);
                        // The show listener is attached before show(), so the impression is
                        // recorded when the dialog actually appears.
                        bottomSheetEditDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public final void onShow(final DialogInterface dialogInterface) {
                                try {
                                    final JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("action", "impression");
                                    MixerBoxUtils.trackEvent(ChangeUserNameDialogListener.this.context, "ChangeUserNamePrompt", jsonObject);
                                }
                                catch (Exception ex) {
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }
                            }
                        });
                        // The activity can start finishing between the post and this run. In that
                        // case the dialog is built but never shown, and no impression is recorded.
                        if (((Activity)ChangeUserNameDialogListener.this.context).isFinishing()) {
                            return;
                        }
                        bottomSheetEditDialog.show();
                    }
                });
            }
        }
    }
}
