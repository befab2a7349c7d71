package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * The yes button of the theme read-permission prompt: closes the theme dialog that asked and
 * requests storage read permission (request code 3, as the theme download prompt).
 */
public final class ThemePermissionAction implements Runnable {
    public final Context context;
    public final ArrayList list;
    public final TextView view;
    public final AlertDialog dialog;

    public ThemePermissionAction(Context context, ArrayList list, TextView view, AlertDialog dialog) {
        this.context = context;
        this.list = list;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // A permission request needs an activity, so other contexts do nothing.
        if (this.context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) this.context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
        }
    }
}
