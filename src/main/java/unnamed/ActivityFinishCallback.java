package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.synelix.commonlib.init.ACPSWebView;

/**
 * Attached by Analytics.init to the activity that hosts the ACPS web view: when that activity is
 * destroyed, the web view and the ad loaders are released and the callback detaches itself.
 */
public final class ActivityFinishCallback implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public ActivityFinishCallback(Activity activity) {
        this.activity = activity;
    }

    public static void attach(Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityFinishCallback(activity));
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) {
            return;
        }
        destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
        ACPSWebView webView = AcpsWebHelper.INSTANCE.getWebView();
        if (webView != null && webView.getContext() == destroyed) {
            AcpsWebHelper.INSTANCE.setWebView(null);
            webView.destroy();
        }
        AcpsWebHelper.INSTANCE.releaseAdLoaders();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
