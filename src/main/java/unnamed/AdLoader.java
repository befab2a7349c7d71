/*
 * Keeps the dialog that a subclass shows in the public dialog field and closes it through
 * dismissDialog. Subclasses supply showDialog, which gets a context and a LoadOptions holding a
 * UrlLoadingClient listener and a cancelable flag. isDialogShowing tells whether a held dialog is
 * on screen. dismissDialog closes it and then clears the field, so each dialog is dismissed at
 * most once by this class.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

public abstract class AdLoader {

    public Dialog dialog;

    public abstract void showDialog(Context context, LoadOptions loadOptions);

    /**
     * The field is cleared in finally, so it is null afterwards even when dismiss throws or
     * nothing was showing, and a later isDialogShowing returns false.
     */
    public final void dismissDialog() {
        try {
            if (isDialogShowing()) {
                Dialog currentDialog = this.dialog;
                Context context = null;
                Context dialogContext = currentDialog == null ? null : currentDialog.getContext();
                // A dialog context that is not a ContextWrapper leaves context null, which takes
                // the else branch and dismisses directly.
                ContextWrapper ctxWrapper = dialogContext instanceof ContextWrapper ? (ContextWrapper) dialogContext : null;

                if (ctxWrapper != null) {
                    context = ctxWrapper.getBaseContext();
                }
                // When the wrapper's base context is an Activity that is finishing or destroyed,
                // dismiss is skipped and the dialog is only dropped from the field.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Dialog shownDialog = this.dialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                } else {
                    Dialog shownDialog = this.dialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.dialog = null;
        }
    }

    public final boolean isDialogShowing() {
        Dialog currentDialog = this.dialog;
        // Returns false when no dialog is held, so a cleared field always reads as not showing.
        if (currentDialog == null) {
            return false;
        }
        return currentDialog != null && currentDialog.isShowing();
    }

    /** What a native ad is shown in (ContainerContextHolder: the context and the container view). */
    public interface NativeAdHolder {
    }

    public interface ContextCallback {
        void onContextReady(Activity activity, SharedPreferences sharedPreferences);
    }

    /**
     * Immutable options passed to showDialog: the listener and whether the dialog may be
     * cancelled.
     */
    public static final class LoadOptions {
        public final AcpsWebHelper.UrlLoadingClient listener;
        public final boolean cancelable;

        public LoadOptions(AcpsWebHelper.UrlLoadingClient urlLoadingClient, boolean z10) {
            this.listener = urlLoadingClient;
            this.cancelable = z10;
        }
    }
}
