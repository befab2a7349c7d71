package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import java.util.LinkedList;
import java.util.Queue;

/** The introduction shown on the first runs: dialogs shown one after the other as each is closed. */
public class DialogQueue {
    public final Queue<Dialog> dialogs = new LinkedList<>();

    public DialogQueue(MainPageV4Activity activity) {
        add(new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.fennetia_intro_title))
                .setMessage(activity.getString(R.string.fennetia_intro_gifts))
                .setPositiveButton(activity.getString(R.string.fennetia_button_ok), null).create());
        add(new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.fennetia_intro_title))
                .setMessage(activity.getString(R.string.fennetia_intro_points))
                .setPositiveButton(activity.getString(R.string.fennetia_button_ok), null).create());
    }

    /** Shows the dialog at the head of the queue. */
    public void show() {
        Dialog current = dialogs.peek();
        if (current != null) {
            current.show();
        }
    }

    /** Closes the dialog on screen, which shows the next one. */
    public void showNext() {
        Dialog current = dialogs.peek();
        if (current != null) {
            current.dismiss();
        }
    }

    void add(Dialog dialog) {
        dialog.setOnDismissListener(d -> {
            dialogs.poll();
            Dialog next = dialogs.peek();
            if (next != null) {
                next.show();
            }
        });
        dialogs.offer(dialog);
    }
}
