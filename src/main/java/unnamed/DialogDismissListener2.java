/*
 * Dismiss listener shared by two dialogs and chosen by type: 0 stops the holder's countdown timer,
 * and any other value logs a dismiss event for the add-to-playlist sheet. The target is cast to
 * the class its type expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DialogDismissListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                TimerHolder holder = (TimerHolder) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                CountDownTimer timer = holder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                // Clearing the reference makes a second dismiss skip the cancel.
                holder.countDownTimer = null;
                return;
            }
            default: {
                AddToPlaylistDialog dialog = (AddToPlaylistDialog) this.target;
                // A sheet closed by a button that logged its own event (an add, the liked-music
                // entry, add to queue, cancel) logs no dismiss event.
                if (!dialog.closeAlreadyLogged) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("source", dialog.source.name());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dialog.logEvent("DismissAddToPlaylistDialog", object);
                }
                return;
            }
        }
    }
}
