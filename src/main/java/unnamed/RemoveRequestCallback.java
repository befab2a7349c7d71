package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * A batch removal the server accepted: the removed ids leave the selection and the removal's end
 * (RemoveCallback) runs on the UI thread.
 */
public final class RemoveRequestCallback implements Runnable {
    public final Context context;
    public final RemoveCallback removeCallback;
    public final ArrayList<String> ids;

    public RemoveRequestCallback(Context context, RemoveCallback removeCallback, ArrayList<String> ids) {
        this.context = context;
        this.removeCallback = removeCallback;
        this.ids = ids;
    }

    @Override
    public final void run() {
        ids.clear();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(removeCallback);
        } else {
            removeCallback.run();
        }
    }
}
