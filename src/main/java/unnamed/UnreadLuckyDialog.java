package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** Tells the user how many won gifts they have not seen yet. */
public class UnreadLuckyDialog {
    public static AlertDialog create(Context context, int count) {
        return Dialogs.createUnreadLuckyDialog(context, count);
    }
}
