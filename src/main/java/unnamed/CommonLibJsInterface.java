package unnamed;

import android.app.Activity;

/**
 * The object that ACPSWebView exposes to its page scripts under the name "commonLib": the hosting
 * activity and the dialog-action handler. The page's calls into it are not in the first commit's
 * code, so it exposes no script methods.
 */
public final class CommonLibJsInterface {
    public final Activity activity;
    public final DialogActionHandler dialogActionHandler;

    public CommonLibJsInterface(Activity activity, DialogActionHandler dialogActionHandler) {
        this.activity = activity;
        this.dialogActionHandler = dialogActionHandler;
    }
}
