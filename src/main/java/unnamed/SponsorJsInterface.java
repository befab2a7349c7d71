package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The "SponsorUtils" object that the sponsor page calls: it can close the sheet and log an event
 * with the sheet's sponsor mode, tag and title.
 */
public final class SponsorJsInterface {
    public final Context context;
    public final Dialog dialog;
    public final String sponsorMode;
    public final String tag;
    public final String title;

    public SponsorJsInterface(Context context, Dialog dialog, String sponsorMode, String tag, String title) {
        this.context = context;
        this.dialog = dialog;
        this.sponsorMode = sponsorMode;
        this.tag = tag;
        this.title = title;
    }

    @JavascriptInterface
    public void close() {
        new Handler(Looper.getMainLooper()).post(new DismissDialogRunnable(this.dialog));
    }

    @JavascriptInterface
    public void logEvent(String name, String params) {
        JSONObject data;
        try {
            data = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
            data.put("sponsorMode", this.sponsorMode);
            data.put("tag", this.tag);
            data.put("redirectFrom", this.title);
        } catch (Exception e) {
            data = new JSONObject();
        }
        MixerBoxUtils.trackEvent(this.context, name, data);
    }

    /** Closes the sheet on the main thread (the page calls from the WebView's own thread). */
    public static final class DismissDialogRunnable implements Runnable {
        public final Dialog dialog;

        public DismissDialogRunnable(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            this.dialog.dismiss();
        }
    }

}
