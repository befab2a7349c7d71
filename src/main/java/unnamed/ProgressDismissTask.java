/*
 * When a download finishes, removes its tag from the shared ThemeManager.downloadingIds set. Only
 * once that set is empty does it do UI work. It either posts a list refresh to the current
 * RefreshHost fragment, or dismisses the progress dialog, reads and applies the target theme, and
 * sends message 3 to the MainPage UI handler. The context must be a MainPage, since both paths
 * cast it to one.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

import lanmevia.mb32.MainPage;

public final class ProgressDismissTask extends DeleteListener {
    public final String tag;
    public final Boolean showDialog;
    public final Context context;
    public final Dialog dialog;
    public final String target;

    @Override
    public final void onFinished() {
        HashSet<String> hashSet = ThemeManager.downloadingIds;
        boolean dismissable=false;
        // The set is shared across tasks, so the removal and the empty check happen together under
        // its lock, while the UI work runs outside it.
        synchronized(hashSet) {
            hashSet.remove(tag);
            if(hashSet.size()==0) dismissable=true;
        }
        if(dismissable) {
            // showDialog is a Boolean unboxed here, so it must not be null.
            if(!showDialog) {
                Fragment curFrag=((MainPage)context).pageNavigator.getCurrentFragment();
                if(curFrag instanceof RefreshHost) {
                    RefreshHost refreshFragment = (RefreshHost) curFrag;
                    if (refreshFragment.listView != null) {
                        refreshFragment.listView.post(new ListRefreshTask(refreshFragment));
                    }
                }
            }
            else if (dialog != null) {
                dialog.dismiss();
                ThemeManager.readThemeConfig(context,target);
                ThemeManager.applyTheme(context,target);
                final Message refreshMsg = new Message();
                refreshMsg.what=3;
                ((MainPage)context).uiHandler.sendMessage(refreshMsg);
            }
        }
    }

    public ProgressDismissTask(String tag, Boolean showDialog, Context context, ProgressDialog dialog, String target) {
        this.tag = tag;
        this.showDialog = showDialog;
        this.context = context;
        this.dialog = dialog;
        this.target = target;
    }
}
